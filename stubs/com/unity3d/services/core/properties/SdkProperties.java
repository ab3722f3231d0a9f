// Stand-in for Unity Ads' internal com.unity3d.services.core.properties.SdkProperties: only the
// static hook a(listener, error, message) that unnamed.ActionDispatcher (kind 2) calls. Unity Ads is
// not in this build, so it does nothing.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class SdkProperties {

    public static void a(IUnityAdsInitializationListener listener, UnityAds.UnityAdsInitializationError error, String message) {
    }
}
