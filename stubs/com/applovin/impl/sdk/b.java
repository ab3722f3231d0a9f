// Stand-in for AppLovin's internal class com.applovin.impl.sdk.b: only the static hook that
// unnamed.DispatchRunnable (case 21) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.applovin.impl.sdk;

public class b {

    public static void a(b target) {
    }
}
