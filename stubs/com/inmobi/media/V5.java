// Stand-in for InMobi's internal class com.inmobi.media.V5: only the static hook a(target) that
// unnamed.BindingFactory calls. InMobi is not in this build and none of its objects exist, so
// it gives nothing.
package com.inmobi.media;

public class V5 {

    public static Object a(V5 target) {
        return null;
    }
}
