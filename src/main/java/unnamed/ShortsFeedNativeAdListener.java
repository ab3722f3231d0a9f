/*
 * AdMob listener for the shorts feed native ad. It updates shared static state in AdHolder and
 * logs analytics for each event. Every callback first calls the superclass, then logs an event
 * named from the lower-cased shortsFallbackAdUnitId with a suffix for that event. A failed load
 * resets AdHolder.shortsLoading and, outside preload, drops the stored ad. Load and failure each
 * also start an AnalyticsEventLogger coroutine on the IO dispatcher. An impression attaches a
 * paid-event logger to the stored ad.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Locale;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * AdMob listener for the shorts feed native ad. Every event name starts with the lower-cased
 * AdHolder.shortsFallbackAdUnitId, the placement that preloaded the shorts ads, e.g. "Home" gives
 * "home_shorts_native_click".
 */
public final class ShortsFeedNativeAdListener extends AdListener {
    public final Context context;
    /**
     * True when this listener serves a preload request. Only onAdFailedToLoad reads it.
     */
    public final boolean preload;

    public ShortsFeedNativeAdListener(Context context2, boolean z) {
        this.preload = z;
        this.context = context2;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        Context context2 = this.context;
        NativeAd adNativeHighfloor = AdHolder.shortsFeedAd;
        String str = AdHolder.shortsFallbackAdUnitId;
        // Locale.ROOT keeps the lower-casing independent of the device language, which for example
        // changes how "I" is lowered in Turkish.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        AdHolder.logEvent(context2, lowerCase.concat("_shorts_native_click"));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getClass();
        super.onAdFailedToLoad(loadAdError);
        // Reset on every failure, whether or not this was a preload.
        AdHolder.shortsLoading = false;
        // A failed preload keeps the current AdHolder.shortsFeedAd; only a failure outside
        // preload clears it.
        if (!this.preload) {
            AdHolder.shortsFeedAd = null;
        }
        Context context2 = this.context;
        NativeAd adNativeHighfloor = AdHolder.shortsFeedAd;
        String str = AdHolder.shortsFallbackAdUnitId;
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        AdHolder.logEvent(context2, lowerCase.concat("_shorts_native_failed"));
        String message = loadAdError.getMessage();
        message.getClass();
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        // Passes the error message to AnalyticsEventLogger on a coroutine started on the IO
        // dispatcher.
        CoroutineLauncher.launch(CoroutineScopes.create(IoDispatcher.instance), null, new AnalyticsEventLogger(context2, message, null, 0), 3);
        // The extra log line is written only when AdHolder.listener is set. The listener itself is
        // not called here.
        if (AdHolder.listener != null) {
            String message2 = loadAdError.getMessage();
            message2.getClass();
            Log.i("TAG", "onShortsFeedNativeAdFailedToLoad: ".concat(message2));
        }
        Log.i("native_ad_log", "PreLoadNative onAdFailedToLoad: Shorts feed native failed: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        Log.i("native_ad_log", "onAdImpression: Shorts feed native ad impression");
        NativeAd shortsFeedNativeAd = AdHolder.shortsFeedAd;
        Context context2 = this.context;
        // Paid events are tracked only if an ad is stored at impression time. They are reported
        // under shortsAdUnitId and the "SHORTS_NATIVE" tag, not the fallback ID used in event
        // names.
        if (shortsFeedNativeAd != null) {
            shortsFeedNativeAd.setOnPaidEventListener(new PaidEventLogger(AdHolder.shortsAdUnitId, context2, "SHORTS_NATIVE"));
        }
        NativeAd adNativeHighfloor = AdHolder.shortsFeedAd;
        String str = AdHolder.shortsFallbackAdUnitId;
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        AdHolder.logEvent(context2, lowerCase.concat("_shorts_native_impression"));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.i("native_ad_log", "PreLoadNative onAdLoaded: Shorts feed native ad loaded");
        NativeAd adNativeHighfloor = AdHolder.shortsFeedAd;
        String str = AdHolder.shortsFallbackAdUnitId;
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        Context context2 = this.context;
        AdHolder.logEvent(context2, lowerCase.concat("_shorts_native_loaded"));
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        // Logs the fixed name "shorts_feed_native", where the failure path logs the error message
        // instead.
        CoroutineLauncher.launch(CoroutineScopes.create(IoDispatcher.instance), null, new AnalyticsEventLogger(context2, "shorts_feed_native", null, 2), 3);
    }
}
