/*
 * Handles the outcome of a Google Mobile Ads rewarded ad load for one activity and listener. On
 * success it caches the ad in RewardedAdHolder, clears the loading and showing flags, records an
 * analytics event and dismisses the shared loading dialog. It then shows the ad unless the
 * activity is gone or ViewFinder.isSuppressed is set. On failure it clears the cached ad, records
 * the error message, dismisses the dialog and falls back to an interstitial whose callback
 * receives the same listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.soccer.football.livescores.news.R;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RewardedAdLoader2 extends RewardedAdLoadCallback {
    public final FragmentActivity activity;
    public final RewardListener listener;

    public RewardedAdLoader2(RewardListener listener, FragmentActivity activity) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Throws NullPointerException on a null error before any state changes.
        error.getClass();
        Log.d("RewardedTag", error.toString());
        String string;
        // Clearing the cached ad here means later reads of RewardedAdHolder.rewardedAd find no ad
        // ready to show.
        RewardedAdHolder.rewardedAd = null;
        Log.d("RewardedTag", "Rewarded Ad failed to load with error true " + error);
        String message = error.getMessage();
        message.getClass();
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        // The analytics event carrying the error message is launched on a scope built from
        // IoDispatcher.instance, so this callback does not wait for it.
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(this.activity, message, null, 0), 3);
        // Any exception from dismissing the dialog is logged and swallowed, so the interstitial
        // fallback below still runs.
        try {
            Dialog loadingDialog = LoadingDialogHolder.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.i("myTestt", "hideLoadingDialog 1: ", e);
        } catch (Exception e) {
            Log.i("myTestt", "hideLoadingDialog 2: ", e);
        }
        FragmentActivity fragmentActivity = this.activity;
        // The interstitial ad unit string is chosen by TimeZoneUtils.containsZoneRegion(): true
        // picks one string resource and false the other.
        if (TimeZoneUtils.containsZoneRegion()) {
            string = fragmentActivity.getString(R.string.yandex_interstitial_ad);
        } else {
            string = fragmentActivity.getString(R.string.admob_interstitial);
        }
        string.getClass();
        FragmentActivity activity = this.activity;
        Log.i("RewardedTag", "onAdFailedToLoad: SHOW INTERSTITIAL CALLED");
        // If the interstitial path fails, InterstitialFailCallback is built around the same
        // listener that was handed to this loader.
        AdStateHelper.showInterstitial(activity, string, false, "rewarded", new InterstitialFailCallback(this.listener, 0));
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        ad.getClass();
        Log.d("RewardedTag", "Rewarded Ad Loaded");
        RewardedAdHolder.rewardedAd = ad;
        RewardedAdHolder.isRewardLoading = false;
        RewardedAdHolder.isRewardShowing = false;
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        Activity activity = this.activity;
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(activity, "admob_rewarded", null, 2), 3);
        // When the activity is destroyed or finishing, or ViewFinder.isSuppressed is true, the ad
        // stays cached in RewardedAdHolder but is not shown; only the dialog is dismissed.
        if (activity.isDestroyed() || activity.isFinishing() || ViewFinder.isSuppressed) {
            try {
                Dialog loadingDialog = LoadingDialogHolder.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                Log.i("myTestt", "hideLoadingDialog 1: ", e);
            } catch (Exception e) {
                Log.i("myTestt", "hideLoadingDialog 2: ", e);
            }
        } else {
            try {
                Dialog loadingDialog2 = LoadingDialogHolder.loadingDialog;
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                }
            } catch (IllegalArgumentException e) {
                Log.i("myTestt", "hideLoadingDialog 1: ", e);
            } catch (Exception e) {
                Log.i("myTestt", "hideLoadingDialog 2: ", e);
            }
            Log.i("RewardedTag", "onAdLoaded: showing rewarded ad");
            // DispatchAdapter receives the listener and activity for the callbacks raised while
            // the ad is shown.
            ad.show(activity, new DispatchAdapter(0, this.listener, activity));
        }
    }
}
