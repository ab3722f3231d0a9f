// Stand-in for InMobi's internal class com.inmobi.media.Lg: only the static hooks a(text) and
// b(text) that unnamed.MappingFunction (cases 16, 17) calls. InMobi is not in this build, so they
// give nothing.
package com.inmobi.media;

public class Lg {

    public static Object a(String text) {
        return null;
    }

    public static Object b(String text) {
        return null;
    }
}
