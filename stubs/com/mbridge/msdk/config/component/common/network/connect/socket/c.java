// Stand-in for Mintegral's internal class
// com.mbridge.msdk.config.component.common.network.connect.socket.c: only the static hook that
// unnamed.DispatchRunnable (case 24) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.mbridge.msdk.config.component.common.network.connect.socket;

public class c {

    public static void a(c target) {
    }
}
