package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;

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

    /**
     * Clears the shared ad and the loading flag before logging. Locale.ROOT keeps the event name
     * the same on every device, e.g. prefix "Home" gives "home_inter_failed_to_load".
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        AdState.interstitialAd = null;
        AdState.loading = false;

        String eventName = adPrefix.toLowerCase(Locale.ROOT).concat("_inter_failed_to_load");
        DefaultDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        // Both log tasks run in fresh main-dispatcher scopes and do not block this callback.
        CoroutineLauncher.launch(CoroutineScopeFactory.createScope(mainDispatcher), null, new EventLogTask(eventName, activity, null, 10), 3);
        CoroutineLauncher.launch(CoroutineScopeFactory.createScope(mainDispatcher), null, new RewardedLogCoroutine(activity, adError.getMessage(), null, 0), 3);

        Log.i("interstitial_ad_log", "onAdFailedToLoad: Interstitial Ad Failed to load with error " + adError.getMessage());
    }

    /**
     * Stores the loaded ad in AdState and clears the loading flag before any logging starts, e.g.
     * "home_inter_loaded".
     */
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        AdState.interstitialAd = ad;
        AdState.loading = false;

        String eventName = adPrefix.toLowerCase(Locale.ROOT).concat("_inter_loaded");
        DefaultDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        CoroutineLauncher.launch(CoroutineScopeFactory.createScope(mainDispatcher), null, new EventLogTask(eventName, activity, null, 10), 3);
        CoroutineLauncher.launch(CoroutineScopeFactory.createScope(mainDispatcher), null, new RewardedLogCoroutine(activity, "admob_interstitial", null, 2), 3);

        Log.i("interstitial_ad_log", "onAdLoaded: Interstitial AD Loaded");
    }
}
