// Stand-in for InMobi's internal class com.inmobi.media.ci: the type that unnamed.AlarmUpdateTask
// casts to and the static hook that unnamed.DispatchRunnable (case 27) calls. InMobi is not in this
// build and none of its objects exist, so the hook does nothing.
package com.inmobi.media;

public class ci {

    public static void a(ci target) {
    }
}
