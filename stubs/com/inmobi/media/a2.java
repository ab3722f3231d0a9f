// Stand-in for InMobi's internal class com.inmobi.media.a2: only the static hook e(target) that
// unnamed.BindingFactory calls. InMobi is not in this build and none of its objects exist, so
// it gives nothing.
package com.inmobi.media;

public class a2 {

    public static Object e(a2 target) {
        return null;
    }
}
