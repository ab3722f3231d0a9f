// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAd: only the type that
// unnamed.ClickDispatcher3 (kind 25) casts to. The stand-in ads load nothing, so no native ad
// exists.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
