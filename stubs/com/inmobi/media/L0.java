// Stand-in for InMobi's internal class com.inmobi.media.L0: only the static hook a(target) that
// unnamed.DispatchingFunction0 calls. InMobi is not in this build and none of its objects exist, so
// it gives nothing.
package com.inmobi.media;

public class L0 {

    public static Object a(L0 target) {
        return null;
    }
}
