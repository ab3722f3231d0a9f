package unnamed;

import android.util.Log;

import com.example.footballlovers2.activities.FifaWorldCupDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Locale;

/**
 * Native ad listener for the FIFA World Cup placement. It updates NativeAdManager's shared state
 * and logs analytics events for each ad stage.
 */
public final class FifaWorldCupAdListener extends AdListener {
    public final FifaWorldCupDetailActivity activity;
    public final String placement;

    public FifaWorldCupAdListener(FifaWorldCupDetailActivity activity, String placement) {
        this.activity = activity;
        this.placement = placement;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        NativeAd preloadedAd = NativeAdManager.preloadedAd;
        // Event names come out as, for example, "fifa_world_cup_native_click". Locale.ROOT keeps
        // them the same on every device locale.
        String lowerCase = "fifa_world_cup".toLowerCase(Locale.ROOT);
        NativeAdManager.logEvent(this.activity, lowerCase.concat("_native_click"));
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // These are cleared before the callback runs, so the callback already sees no load in
        // progress and no stored ad.
        NativeAdManager.isLoading = false;
        NativeAdManager.nativeAd = null;
        NativeAd preloadedAd = NativeAdManager.preloadedAd;
        NativeAdCallback callback = NativeAdManager.callback;
        if (callback != null) {
            String message = loadAdError.getMessage();
            callback.onFailed(message);
        }
        String lowerCase = "fifa_world_cup".toLowerCase(Locale.ROOT);
        lowerCase = lowerCase.concat("_native_failed");
        FifaWorldCupDetailActivity fifaWorldCupDetailActivity = this.activity;
        NativeAdManager.logEvent(fifaWorldCupDetailActivity, lowerCase);
        String message2 = loadAdError.getMessage();
        WorkDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
        // The error message is logged through a coroutine on the app-wide scope, separate from the
        // activity's lifecycle.
        CoroutineLauncher.launch(ScopeFactory.create(AppJobs.context), null, new AnalyticsEventLogger(fifaWorldCupDetailActivity, message2, null, 0), 3);
        Log.i("native_ad_log", "PreLoadNative onAdFailedToLoad: FIFA World Cup Native ad failed to load with error: " + loadAdError.getMessage());
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        Log.i("native_ad_log", "onAdImpression: FIFA World Cup Native Ad Impression");
        NativeAd nativeAd = NativeAdManager.nativeAd;
        if (nativeAd != null) {
            // The paid-event listener is attached only on impression, and only if NativeAdManager
            // still holds an ad at that point.
            nativeAd.setOnPaidEventListener(new TaskDispatcher(25, this.placement, this.activity));
        }
        NativeAd preloadedAd = NativeAdManager.preloadedAd;
        String lowerCase = "fifa_world_cup".toLowerCase(Locale.ROOT);
        NativeAdManager.logEvent(this.activity, lowerCase.concat("_native_impression"));
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.i("native_ad_log", "PreLoadNative onAdLoaded: FIFA World Cup native ad loaded");
        NativeAd preloadedAd = NativeAdManager.preloadedAd;
        String lowerCase = "fifa_world_cup".toLowerCase(Locale.ROOT);
        NativeAdManager.logEvent(this.activity, lowerCase.concat("_native_loaded"));
        FifaWorldCupDetailActivity fifaWorldCupDetailActivity = this.activity;
        WorkDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineLauncher.launch(ScopeFactory.create(AppJobs.context), null, new AnalyticsEventLogger(fifaWorldCupDetailActivity, "admob_native", null, 2), 3);
        NativeAdCallback callback = NativeAdManager.callback;
        if (callback != null) {
            // This passes whatever NativeAdManager.nativeAd currently holds; this listener never
            // sets it, so it can be null.
            callback.onLoaded(NativeAdManager.nativeAd);
        }
    }
}
