// Stand-in for InMobi's internal class com.inmobi.media.W1: only the static hook that
// unnamed.DispatchRunnable (case 13) calls. InMobi is not in this build and none of its objects
// exist, so the hook does nothing.
package com.inmobi.media;

public class W1 {

    public static void a(W1 target) {
    }
}
