// Stand-in for InMobi's internal class com.inmobi.media.ja: only the static hook d(target) that
// unnamed.BindingFactory calls. InMobi is not in this build and none of its objects exist, so
// it gives nothing.
package com.inmobi.media;

public class ja {

    public static Object d(ja target) {
        return null;
    }
}
