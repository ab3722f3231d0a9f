// Stand-in for InMobi's internal class com.inmobi.media.Wm: only the static hook a(target) that
// unnamed.BindingFactory calls. InMobi is not in this build and none of its objects exist, so
// it gives nothing.
package com.inmobi.media;

public class Wm {

    public static Object a(Wm target) {
        return null;
    }
}
