// Stand-in for Unity Ads' com.unity3d.ads.UnityAds: only its initialization-error enum and the
// static hook a(listener, placement, error) that unnamed.ActionDispatcher (kinds 2, 7) uses. Unity
// Ads is not in this build, so the hook does nothing.
package com.unity3d.ads;

public class UnityAds {

    public static void a(IUnityAdsShowListener listener, String placementId, Throwable error) {
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        AD_BLOCKER_DETECTED
    }
}
