// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.appopenad.AppOpenAdLoader: it loads
// nothing. The app's code sets no load listener on it, so a load has no one to report to.
package com.yandex.mobile.ads.appopenad;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public final class AppOpenAdLoader {

    public AppOpenAdLoader(Context context) {
    }

    public void loadAd(AdRequestConfiguration adRequestConfiguration) {
    }
}
