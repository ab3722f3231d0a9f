// Stand-in for Mintegral's internal class com.mbridge.msdk.config.component.info.provider.subprovider.a:
// only the static hook that unnamed.DispatchRunnable (case 16) calls. That SDK is not in this build
// and none of its objects exist, so the hook does nothing.
package com.mbridge.msdk.config.component.info.provider.subprovider;

public class a {

    public static void a(a target) {
    }
}
