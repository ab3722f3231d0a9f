// Stand-in for InMobi's internal class com.inmobi.media.y2: only the static hook a(target) that
// unnamed.BindingFactory calls. InMobi is not in this build and none of its objects exist, so
// it gives nothing.
package com.inmobi.media;

public class y2 {

    public static Object a(y2 target) {
        return null;
    }
}
