// Stand-in for InMobi's internal class com.inmobi.media.Ed: only the static hook a(target) that
// unnamed.DispatchingFunction0 calls. InMobi is not in this build and none of its objects exist, so
// it gives nothing.
package com.inmobi.media;

public class Ed {

    public static Object a(Ed target) {
        return null;
    }
}
