package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.soccer.football.livescores.news.R;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

/**
 * Yandex rewarded-ad load listener. On a failed load it closes the loading dialog and falls back
 * to the Yandex interstitial, which answers the same reward listener (as RewardedAdLoader2 does
 * for AdMob).
 */
public final class YandexAdLoadListener implements RewardedAdLoadListener {
    public final FragmentActivity activity;
    public final RewardListener listener;

    public YandexAdLoadListener(FragmentActivity activity, RewardListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        Log.d("RewardedTag", "Yandex rewarded ad failed to load: " + error);
        LoadingDialogHolder.hideLoading(activity);
        AdStateHelper.showInterstitial(activity, activity.getString(R.string.yandex_interstitial_ad), false, "rewarded", new InterstitialFailCallback(listener, 0));
    }
}
