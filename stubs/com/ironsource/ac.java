// Stand-in for ironSource's internal class com.ironsource.ac: only what unnamed.ActionDispatcher
// and unnamed.DispatchRunnable (case 19) call. That SDK is not in this build and none of its
// objects exist, so it does nothing.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class ac {

    public static void Q(ac target, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
    }

    public static void P(ac target) {
    }
}
