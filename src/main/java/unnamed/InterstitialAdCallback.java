/*
 * Handles the full-screen events of one interstitial ad placement. On dismissal it closes the
 * loading dialog, records the close time, notifies the controller, logs an analytics event and
 * schedules the next load. On a show failure it may drop the cached ad and notify the controller,
 * depending on the error. On an impression it attaches a paid-event logger and releases the cached
 * ad. State is shared through static fields in AdStateHelper, ViewFinder and LoadingDialogHolder.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class InterstitialAdCallback extends FullScreenContentCallback {

    public final InterstitialCallback adController;
    public final Activity activity;
    public final String placementName;
    public final String adUnitId;

    public InterstitialAdCallback(InterstitialCallback adController, Activity activity, String placementName, String adUnitId) {
        this.adController = adController;
        this.activity = activity;
        this.placementName = placementName;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        try {
            // Errors from dismissing the loading dialog are caught and logged, so the rest of the
            // callback still runs.
            Dialog dialog = LoadingDialogHolder.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.i("myTestt", "hideLoadingDialog 1: ", e);
        } catch (Exception e2) {
            Log.i("myTestt", "hideLoadingDialog 2: ", e2);
        }
        // Stores the close time in AdStateHelper.lastShownTime, where other code can read it.
        AdStateHelper.lastShownTime = Calendar.getInstance().getTimeInMillis();
        Calendar.getInstance().getTimeInMillis();
        this.adController.onDismissed();
        Log.i("interstitial_ad_log", "onAdDismissedFullScreenContent: Interstitial Ad is Dismissed");
        String placementName = this.placementName;
        String lowerCase = placementName.toLowerCase(Locale.ROOT);
        // Event names are the placement name in lowercase plus a suffix. For example, "Home" gives
        // "home_inter_dismissed".
        String eventName = lowerCase.concat("_inter_dismissed");
        Activity activity2 = this.activity;
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        // The analytics event is sent on a coroutine launched on the IO dispatcher, so this
        // callback does not wait for it.
        CoroutineLauncher.launch(ScopeFactory.CoroutineScope(dispatcher), null, new AnalyticsEventLogger(eventName, activity2), 3);
        // Clearing the flag marks that no interstitial is on screen any more.
        ViewFinder.isAdShowing = false;
        // remote delay minus 15 seconds, falling back to 5 seconds when not positive
        long delaySeconds = AppConfig.remoteDelay - 15;
        // Examples: a remote delay of 30 gives 15 seconds, 20 gives 5, and 12 gives -3, which is
        // replaced by 5.
        if (delaySeconds <= 0L) {
            delaySeconds = 5;
        }
        Log.d("interstitial_ad_log", "onAdDismissedFullScreenContent: DELAY = " + delaySeconds + "s, REMOTE: " + AppConfig.remoteDelay);
        // The next interstitial is requested once the delay has passed.
        AdStateHelper.reloadAfter(delaySeconds, activity2, placementName);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        try {
            Dialog dialog = LoadingDialogHolder.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.i("myTestt", "hideLoadingDialog 1: ", e);
        } catch (Exception e2) {
            Log.i("myTestt", "hideLoadingDialog 2: ", e2);
        }
        // The error code and message decide below whether the cached ad is discarded.
        int code = adError.getCode();
        InterstitialCallback interstitialCallback = this.adController;
        // The cached ad is reset and the controller is notified for code 1 and for code 3. For any
        // other code, this happens only when the message contains the foreground text.
        if (code == 1) {
            AdStateHelper.interstitialAd = null;
            ViewFinder.isAdShowing = false;
            interstitialCallback.onShowFailed();
        }
        // When the code is not 3, the ad is reset only if the message contains the foreground
        // text.
        if (adError.getCode() != 3) {
            String message = adError.getMessage();
            if (StringsKt.contains(message, "The ad can not be shown when app is not in foreground", false)) {
                AdStateHelper.interstitialAd = null;
                ViewFinder.isAdShowing = false;
                interstitialCallback.onShowFailed();
            }
        } else {
            AdStateHelper.interstitialAd = null;
            ViewFinder.isAdShowing = false;
            interstitialCallback.onShowFailed();
        }
        String message2 = adError.getMessage();
        Activity activity2 = this.activity;
        // A failure event carrying the error message is logged for every failure, whether or not
        // the ad was reset.
        CoroutineLauncher.launch(ScopeFactory.CoroutineScope(IoDispatcher.instance), null, new AnalyticsEventLogger(activity2, message2, null, 0), 3);
        Log.i("interstitial_ad_log", "onAdFailedToShowFullScreenContent: Interstitial Ad Failed to SHOW with error: " + adError.getMessage() + " ," + adError.getCode());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        InterstitialAd interstitialAd = AdStateHelper.interstitialAd;
        Activity activity2 = this.activity;
        // The paid-event listener is attached while the cached ad reference is still held, because
        // the next line clears it.
        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(new PaidEventLogger(this.adUnitId, activity2, "INTER"));
        }
        AdStateHelper.interstitialAd = null;
        try {
            Dialog dialog = LoadingDialogHolder.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.i("myTestt", "hideLoadingDialog 1: ", e);
        } catch (Exception e2) {
            Log.i("myTestt", "hideLoadingDialog 2: ", e2);
        }
        this.adController.onImpression();
        String lowerCase = this.placementName.toLowerCase(Locale.ROOT);
        String eventName = lowerCase.concat("_inter_impression");
        // Logs "<placement>_inter_impression" in lowercase on the IO dispatcher.
        CoroutineLauncher.launch(ScopeFactory.CoroutineScope(IoDispatcher.instance), null, new AnalyticsEventLogger(eventName, activity2), 3);
        Log.i("interstitial_ad_log", "onAdImpression: Interstitial Ad Impression Received");
    }
}
