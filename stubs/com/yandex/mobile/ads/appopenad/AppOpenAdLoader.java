// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.appopenad.AppOpenAdLoader: it loads
// nothing; every loadAd reports a no-fill error to the set listener on the main thread.
package com.yandex.mobile.ads.appopenad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public final class AppOpenAdLoader {

    private AppOpenAdLoadListener adLoadListener;

    public AppOpenAdLoader(Context context) {
    }

    public void setAdLoadListener(AppOpenAdLoadListener listener) {
        adLoadListener = listener;
    }

    public void loadAd(AdRequestConfiguration adRequestConfiguration) {
        AppOpenAdLoadListener listener = adLoadListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new AdRequestError("No fill")));
    }
}
