/*
 * Each AdMob callback logs an analytics event named from the lowercased placement. A failed load
 * resets AdHolder's shared backfill flag and ad slot. An impression attaches a paid-event logger
 * to the ad stored there. A load or a failure also launches an AnalyticsEventLogger on the IO
 * dispatcher.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

/**
 * Keeps AdHolder's app-open backfill slot up to date as its native ad loads, and logs analytics
 * events named after the placement, e.g. "home" gives "home_app_open_native_loaded".
 */
public final class AppOpenBackfillAdListener extends AdListener {
    public final Context context;
    public final String placement;
    public final String adUnitId;

    public AppOpenBackfillAdListener(Context context, String placement, String adUnitId) {
        this.context = context;
        this.placement = placement;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // With Locale.ROOT the lowercasing is the same on every device locale, so a Turkish
        // locale, for example, does not change the event names.
        AdHolder.logEvent(context, placement.toLowerCase(Locale.ROOT).concat("_native_click"));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Both shared fields are reset together: the flag stops showing a load in progress, and
        // the slot holds no ad.
        AdHolder.appOpenBackfillLoading = false;
        AdHolder.appOpenBackfillAd = null;
        AdHolder.logEvent(context, placement.toLowerCase(Locale.ROOT).concat("_app_open_native_failed"));
        // The failure message goes to the logger off the main thread; onAdLoaded sends
        // "admob_native" instead.
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(context, loadAdError.getMessage(), null, 0), 3);
        Log.i("native_ad_log", "PreLoadNative onAdFailedToLoad: App open backfill Native ad failed to load with error: " + loadAdError.getMessage());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.i("native_ad_log", "onAdImpression: App open backfill Native Ad Impression");
        // The listener is attached to whichever ad AdHolder holds at impression time. If the slot
        // is empty, only the impression event is logged.
        if (AdHolder.appOpenBackfillAd != null) {
            AdHolder.appOpenBackfillAd.setOnPaidEventListener(new PaidEventLogger(adUnitId, context, "APP_OPEN_NATIVE"));
        }
        AdHolder.logEvent(context, placement.toLowerCase(Locale.ROOT).concat("_native_impression"));
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.i("native_ad_log", "PreLoadNative onAdLoaded: App open backfill native ad loaded");
        AdHolder.logEvent(context, placement.toLowerCase(Locale.ROOT).concat("_app_open_native_loaded"));
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(context, "admob_native", null, 2), 3);
    }
}
