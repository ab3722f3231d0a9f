// Stand-in for Mintegral's internal class com.mbridge.msdk.config.component.status.b: only the static
// hook that unnamed.DispatchRunnable (case 22) calls. That SDK is not in this build and none of its
// objects exist, so the hook does nothing.
package com.mbridge.msdk.config.component.status;

public class b {

    public static void a(b target) {
    }
}
