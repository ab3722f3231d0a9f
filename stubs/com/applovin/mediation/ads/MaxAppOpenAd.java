// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxAppOpenAd: it loads nothing; every
// loadAd reports a failed load to the set listener on the main thread.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxAppOpenAd {

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdListener listener = this.listener;
        if (listener == null) {
            return;
        }
        MaxError noFill = new MaxError() {
            @Override
            public String toString() {
                return "MaxError{code=204, message=No Fill}";
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, noFill));
    }
}
