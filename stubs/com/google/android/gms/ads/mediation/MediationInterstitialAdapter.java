// Stand-in for Google Mobile Ads' mediation interface MediationInterstitialAdapter: only the type
// that the Vungle adapter stand-in implements. No mediation adapter runs here.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
