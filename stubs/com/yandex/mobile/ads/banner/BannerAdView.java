// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.banner.BannerAdView: the banner view of
// the layouts; it shows nothing.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
