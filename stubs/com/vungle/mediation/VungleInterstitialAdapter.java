// Stand-in for Vungle's AdMob adapter com.vungle.mediation.VungleInterstitialAdapter: only the
// static k(adapter), its mediation listener, that unnamed.MultiTargetHolder reads. No mediation
// adapter runs here, so an adapter has no listener (null).
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter implements MediationInterstitialAdapter {

    private MediationInterstitialListener listener;

    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }
}
