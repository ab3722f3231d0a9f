// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.interstitial.InterstitialAdLoader: it loads
// nothing; every loadAd reports a no-fill error to the set listener on the main thread.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public final class InterstitialAdLoader {

    private InterstitialAdLoadListener adLoadListener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        adLoadListener = listener;
    }

    public void loadAd(AdRequestConfiguration adRequestConfiguration) {
        InterstitialAdLoadListener listener = adLoadListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new AdRequestError("No fill")));
    }
}
