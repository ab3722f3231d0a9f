/*
 * Reports the home native ad's load, impression, click and failure through AdHolder's shared
 * static state. Each event is logged by name, and load and failure are also passed to
 * AdHolder.listener when one is set. The listener receives whatever AdHolder.homeAd holds when
 * onAdLoaded runs, since this class never sets that field.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Keeps AdHolder's home slot (the native ad that the onboarding and home screens show) up to date
 * as its load ends, and tells AdHolder.listener through onAdLoaded / onAdFailedToLoad.
 */
public final class HomeNativeAdListener extends AdListener {
    public final Context context;
    public final String adUnitId;

    public HomeNativeAdListener(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdHolder.logEvent(context, "home_native_click");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // A failure ends the load and empties the home slot before the listener hears of it, so
        // the listener sees no ad held.
        AdHolder.homeLoading = false;
        AdHolder.homeAd = null;
        NativeAdListener2 listener = AdHolder.listener;
        if (listener != null) {
            listener.onAdFailedToLoad(loadAdError.getMessage());
        }
        AdHolder.logEvent(context, "home_native_failed");
        // Besides the named event, the error message goes to AnalyticsEventLogger on a scope built
        // on the IO dispatcher.
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(context, loadAdError.getMessage(), null, 0), 3);
        Log.i("native_ad_log", "PreLoadNative onAdFailedToLoad: Home Native ad failed to load with error: " + loadAdError.getMessage());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.i("native_ad_log", "onAdImpression: Home Native Ad Impression");
        // The paid-event listener is attached only at impression, and only if the slot still holds
        // an ad. It is tagged with the ad unit id and HOME_NATIVE.
        if (AdHolder.homeAd != null) {
            AdHolder.homeAd.setOnPaidEventListener(new PaidEventLogger(adUnitId, context, "HOME_NATIVE"));
        }
        AdHolder.logEvent(context, "home_native_impression");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.i("native_ad_log", "PreLoadNative onAdLoaded: Home native ad loaded");
        AdHolder.logEvent(context, "home_native_loaded");
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(context, "admob_native", null, 2), 3);
        NativeAdListener2 listener = AdHolder.listener;
        if (listener != null) {
            listener.onAdLoaded(AdHolder.homeAd);
        }
    }
}
