// Stand-in for Vungle's AdMob mediation adapter
// com.google.ads.mediation.vungle.VungleMediationAdapter: only its log tag and getAdError(error),
// which turns a Vungle error into an AdMob AdError in the adapter's error domain.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import unnamed.VungleAdException;

public class VungleMediationAdapter {

    public static final String TAG = "VungleMediationAdapter";

    public static AdError getAdError(VungleAdException error) {
        return new AdError(0, String.valueOf(error.getMessage()));
    }
}
