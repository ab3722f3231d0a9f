// Stand-in for AppLovin's internal class com.applovin.impl.sdk.network.b: only what
// unnamed.ActionDispatcher and unnamed.DispatchRunnable (case 23) call. That SDK is not in this
// build and none of its objects exist, so it does nothing.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b {

    public static void e(b target, d request, AppLovinPostbackListener listener) {
    }

    public static void d(b target) {
    }
}
