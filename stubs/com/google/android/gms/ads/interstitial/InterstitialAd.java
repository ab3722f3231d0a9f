// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd: the type
// of a loaded interstitial. No load ever succeeds, so no instance exists.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.OnPaidEventListener;

public abstract class InterstitialAd {

    public abstract void show(Activity activity);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
}
