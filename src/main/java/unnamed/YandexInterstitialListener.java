/*
 * Receives Yandex interstitial events, logs each one and keeps shared ad state in step. On
 * dismissal it records the time, clears the showing flag and the current ad, hides the loading
 * dialog, requests a new interstitial and then notifies the callback. An impression hides the
 * dialog and notifies the callback. A failure to show launches a coroutine that runs an
 * AnalyticsEventLogger with the error description.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.soccer.football.livescores.news.R;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.Calendar;

import kotlinx.coroutines.CoroutineDispatcher;

public final class YandexInterstitialListener implements InterstitialAdEventListener {
    public final Activity activity;
    public final InterstitialCallback callback;

    public YandexInterstitialListener(Activity activity, InterstitialCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdShown() {
        Log.i("interstitial_ad_log", "onAdShown: Yandex ad shown");
    }

    @Override
    public void onAdDismissed() {
        AdStateHelper.lastShownTime = Calendar.getInstance().getTimeInMillis();
        Log.i("interstitial_ad_log", "onAdDismissed: Yandex ad dismissed");
        ViewFinder.isAdShowing = false;
        AdStateHelper.currentAd = null;
        // Any exception from dismissing the dialog is only logged, so the reload and the callback
        // below still run.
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
        // The reload runs before the callback, which for ActivityFinisher finishes the activity,
        // so the activity is still usable here.
        AdStateHelper.loadYandexInterstitial(activity, activity.getString(R.string.yandex_interstitial_ad), "");
        callback.onDismissed();
    }

    @Override
    public void onAdClicked() {
        Log.i("interstitial_ad_log", "onAdClicked: Yandex ad is clicked");
    }

    @Override
    public void onAdImpression(ImpressionData impressionData) {
        Log.i("interstitial_ad_log", "onAdImpression: Yandex ad impression");
        // Same guarded dismissal as on dismiss, so the loading dialog disappears as soon as the
        // impression is counted.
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
        callback.onImpression();
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        Log.i("interstitial_ad_log", "onAdFailedToShow: Yandex ad failed to show " + adError);
        // Only the error's description reaches the analytics task, together with the activity.
        String description = adError.getDescription();
        CoroutineDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
        // Handles the failure in a coroutine started on the main dispatcher.
        CoroutineLauncher.launch(ScopeFactory.create(DispatcherHolder.dispatcher), null,
                new AnalyticsEventLogger(activity, description, null, 0), 3);
    }
}
