// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.appopenad.AppOpenAd: the type of a loaded
// app-open ad; nothing loads here, so no instance exists.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

public interface AppOpenAd {

    void show(Activity activity);
}
