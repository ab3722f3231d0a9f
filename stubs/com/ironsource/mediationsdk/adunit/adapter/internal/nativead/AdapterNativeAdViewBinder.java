// Stand-in for ironSource's internal class
// com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder: only the
// type that unnamed.ActionDispatcher casts to. That SDK is not in this build.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
