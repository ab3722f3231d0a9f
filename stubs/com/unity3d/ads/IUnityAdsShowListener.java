// Stand-in for Unity Ads' com.unity3d.ads.IUnityAdsShowListener: only the type that
// unnamed.ActionDispatcher (kind 7) casts to. Unity Ads is not in this build.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
}
