/*
 * Receives the result of an interstitial ad load, stores it in the shared AdStateHelper fields,
 * and logs analytics. Both outcomes first update the ad reference and clear the loading flag. Each
 * then launches two analytics coroutines on DispatcherHolder's dispatcher: one with an event name
 * built from the lowercased prefix, and one carrying either the error message or a fixed string. A
 * logcat line follows.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Interstitial ad load callback class for handling success and failure.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Activity activity;
    public final String adPrefix;

    public InterstitialLoadCallback(Activity activity, String adPrefix) {
        this.activity = activity;
        this.adPrefix = adPrefix;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Cleared first, so no earlier ad remains in AdStateHelper after a failed load and
        // isLoading stops reporting a load in progress.
        AdStateHelper.interstitialAd = null;
        AdStateHelper.isLoading = false;

        // Prefix "Home" gives "home_inter_failed_to_load". Locale.ROOT keeps the lowercasing
        // independent of the device language.
        String eventName = adPrefix.toLowerCase(Locale.ROOT).concat("_inter_failed_to_load");
        CoroutineDispatcher defaultDispatcher = IoDispatcher.dispatcher;
        CoroutineDispatcher mainDispatcher = DispatcherHolder.dispatcher;
        // The launch results are not kept, so these coroutines cannot be cancelled from this
        // class.
        CoroutineLauncher.launch(CoroutineScopeFactory.createScope(mainDispatcher), null, new AnalyticsEventLogger(eventName, activity), 3);
        // This second event carries the SDK's error message instead of an event name.
        CoroutineLauncher.launch(CoroutineScopeFactory.createScope(mainDispatcher), null, new AnalyticsEventLogger(activity, adError.getMessage(), null, 0), 3);

        Log.i("interstitial_ad_log", "onAdFailedToLoad: Interstitial Ad Failed to load with error " + adError.getMessage());
    }

    /**
     * Stores the loaded ad in AdStateHelper and clears the loading flag before any logging starts, e.g.
     * "home_inter_loaded".
     */
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        AdStateHelper.interstitialAd = ad;
        AdStateHelper.isLoading = false;

        String eventName = adPrefix.toLowerCase(Locale.ROOT).concat("_inter_loaded");
        CoroutineDispatcher defaultDispatcher = IoDispatcher.dispatcher;
        CoroutineDispatcher mainDispatcher = DispatcherHolder.dispatcher;
        CoroutineLauncher.launch(CoroutineScopeFactory.createScope(mainDispatcher), null, new AnalyticsEventLogger(eventName, activity), 3);
        // This second event carries the fixed string "admob_interstitial" instead of an error
        // message.
        CoroutineLauncher.launch(CoroutineScopeFactory.createScope(mainDispatcher), null, new AnalyticsEventLogger(activity, "admob_interstitial", null, 2), 3);

        Log.i("interstitial_ad_log", "onAdLoaded: Interstitial AD Loaded");
    }
}
