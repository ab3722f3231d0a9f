// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdView: only the static
// click hook b(ad, view) that unnamed.ClickDispatcher3 (kind 25) calls. The stand-in ads load
// nothing, so no native ad view exists and the hook does nothing.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {

    public static void b(MaxNativeAd ad, View view) {
    }
}
