// Stand-in for InMobi's internal class com.inmobi.media.Jh: only the static hook a(i2) that
// unnamed.MappingFunction (case 11) calls. InMobi is not in this build, so it gives nothing.
package com.inmobi.media;

public class Jh {

    public static Object a(I2 value) {
        return null;
    }
}
