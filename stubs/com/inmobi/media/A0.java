// Stand-in for InMobi's internal class com.inmobi.media.A0: only the static hook b(target) that
// unnamed.DispatchingFunction0 calls. InMobi is not in this build and none of its objects exist, so
// it gives nothing.
package com.inmobi.media;

public class A0 {

    public static Object b(A0 target) {
        return null;
    }
}
