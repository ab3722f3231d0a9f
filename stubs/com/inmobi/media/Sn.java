// Stand-in for InMobi's internal class com.inmobi.media.Sn (not com.inmobi.media.sn): only the
// static hook that unnamed.DispatchRunnable (case 2) calls. InMobi is not in this build and none of
// its objects exist, so the hook does nothing.
package com.inmobi.media;

public class Sn {

    public static void c(Sn target) {
    }
}
