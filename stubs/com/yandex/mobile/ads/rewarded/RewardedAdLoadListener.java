// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.rewarded.RewardedAdLoadListener: the
// stand-in loader only ever reports a failed load.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdRequestError;

public interface RewardedAdLoadListener {

    void onAdFailedToLoad(AdRequestError adRequestError);
}
