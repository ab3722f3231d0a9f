// Stand-in for ironSource's internal class
// com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData: only the type that
// unnamed.ActionDispatcher casts to. That SDK is not in this build.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
