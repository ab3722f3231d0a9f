// Stand-in for InMobi's internal class com.inmobi.media.i3: only the static hook b(target) that
// unnamed.BindingFactory calls. InMobi is not in this build and none of its objects exist, so
// it gives nothing.
package com.inmobi.media;

public class i3 {

    public static Object b(S2 target) {
        return null;
    }
}
