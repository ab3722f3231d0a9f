/*
 * AdMob listener for a native exit ad that reports each lifecycle callback through the shared
 * static state in AdHolder. Every callback logs an analytics event named from the placement,
 * lowercased with Locale.ROOT and given a suffix, so placement Exit_Home gives
 * exit_home_native_click on a click. Load results also go to AdHolder.listener when one is set,
 * and both load callbacks launch an AnalyticsEventLogger on a scope built from
 * IoDispatcher.instance.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Locale;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NativeAdListener3 extends AdListener {
    public final Context context;
    public final String placement;
    public final String adUnitId;

    /**
     * str becomes the placement used in event names; str2 is the ad unit id passed to the
     * paid-event logger.
     */
    public NativeAdListener3(Context context, String str, String str2) {
        this.context = context;
        this.placement = str;
        this.adUnitId = str2;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        NativeAd nativeAd = AdHolder.exitAd;
        String lowerCase = this.placement.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        AdHolder.logEvent(this.context, lowerCase.concat("_native_click"));
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // getClass throws on a null error before any shared state is touched.
        loadAdError.getClass();
        super.onAdFailedToLoad(loadAdError);
        // Clears the loading flag and drops any cached exit ad first, so AdHolder.exitAd is
        // already null when the listener is notified.
        AdHolder.exitLoading = false;
        AdHolder.exitAd = null;
        NativeAd nativeAd = AdHolder.exitAd;
        NativeAdListener2 nativeAdListener2 = AdHolder.listener;
        if (nativeAdListener2 != null) {
            String message = loadAdError.getMessage();
            message.getClass();
            nativeAdListener2.onExitAdFailedToLoad(message);
        }
        String lowerCase = this.placement.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String concat = lowerCase.concat("_native_failed");
        Context context = this.context;
        AdHolder.logEvent(context, concat);
        String message2 = loadAdError.getMessage();
        message2.getClass();
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        // The error message and 0 are passed to AnalyticsEventLogger, which is launched on the
        // scope built from IoDispatcher.instance.
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(context, message2, null, 0), 3);
        Log.i("native_ad_log", "PreLoadNative onAdFailedToLoad: Exit Native ad failed to load with error: " + loadAdError.getMessage());
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        Log.i("native_ad_log", "onAdImpression: Exit Native Ad Impression");
        NativeAd nativeAd = AdHolder.exitAd;
        Context context = this.context;
        // The paid-event listener is attached only when an exit ad is cached, tagged EXIT_NATIVE
        // with this ad unit id.
        if (nativeAd != null) {
            nativeAd.setOnPaidEventListener(new PaidEventLogger(this.adUnitId, context, "EXIT_NATIVE"));
        }
        NativeAd nativeAd2 = AdHolder.exitAd;
        String lowerCase = this.placement.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        AdHolder.logEvent(context, lowerCase.concat("_native_impression"));
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.i("native_ad_log", "PreLoadNative onAdLoaded: Exit native ad loaded");
        NativeAd nativeAd = AdHolder.exitAd;
        String lowerCase = this.placement.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String concat = lowerCase.concat("_native_loaded");
        Context context = this.context;
        AdHolder.logEvent(context, concat);
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        // Same launch as on failure, but with admob_native and 2 in place of the message and 0.
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(context, "admob_native", null, 2), 3);
        NativeAdListener2 nativeAdListener2 = AdHolder.listener;
        if (nativeAdListener2 != null) {
            // Passes whatever AdHolder.exitAd holds at this moment, which may be null; this
            // listener never stores a loaded ad itself.
            nativeAdListener2.onNativeAdLoaded(AdHolder.exitAd);
        }
    }
}
