package unnamed;

import android.util.Log;

import com.example.footballlovers2.activities.FifaWorldCupDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Locale;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Native ad listener for the FIFA World Cup placement. It updates AdHolder's shared state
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
        NativeAd preloadedAd = AdHolder.fifaWorldCupAd;
        // Event names come out as, for example, "fifa_world_cup_native_click". Locale.ROOT keeps
        // them the same on every device locale.
        String lowerCase = "fifa_world_cup".toLowerCase(Locale.ROOT);
        AdHolder.logEvent(this.activity, lowerCase.concat("_native_click"));
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // These are cleared before the callback runs, so the callback already sees no load in
        // progress and no stored ad.
        AdHolder.fifaWorldCupLoading = false;
        AdHolder.fifaWorldCupAd = null;
        NativeAd preloadedAd = AdHolder.fifaWorldCupAd;
        NativeAdListener2 callback = AdHolder.listener;
        if (callback != null) {
            String message = loadAdError.getMessage();
            callback.onGenericAdFailedToLoad(message);
        }
        String lowerCase = "fifa_world_cup".toLowerCase(Locale.ROOT);
        lowerCase = lowerCase.concat("_native_failed");
        FifaWorldCupDetailActivity fifaWorldCupDetailActivity = this.activity;
        AdHolder.logEvent(fifaWorldCupDetailActivity, lowerCase);
        String message2 = loadAdError.getMessage();
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        // The error message is logged through a coroutine on its own IO scope, separate from the
        // activity's lifecycle.
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(fifaWorldCupDetailActivity, message2, null, 0), 3);
        Log.i("native_ad_log", "PreLoadNative onAdFailedToLoad: FIFA World Cup Native ad failed to load with error: " + loadAdError.getMessage());
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        Log.i("native_ad_log", "onAdImpression: FIFA World Cup Native Ad Impression");
        NativeAd nativeAd = AdHolder.fifaWorldCupAd;
        if (nativeAd != null) {
            // The paid-event listener is attached only on impression, and only if AdHolder
            // still holds an ad at that point.
            nativeAd.setOnPaidEventListener(new PaidEventLogger(this.placement, this.activity, "FIFA_WORLD_CUP_NATIVE"));
        }
        NativeAd preloadedAd = AdHolder.fifaWorldCupAd;
        String lowerCase = "fifa_world_cup".toLowerCase(Locale.ROOT);
        AdHolder.logEvent(this.activity, lowerCase.concat("_native_impression"));
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.i("native_ad_log", "PreLoadNative onAdLoaded: FIFA World Cup native ad loaded");
        NativeAd preloadedAd = AdHolder.fifaWorldCupAd;
        String lowerCase = "fifa_world_cup".toLowerCase(Locale.ROOT);
        AdHolder.logEvent(this.activity, lowerCase.concat("_native_loaded"));
        FifaWorldCupDetailActivity fifaWorldCupDetailActivity = this.activity;
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(fifaWorldCupDetailActivity, "admob_native", null, 2), 3);
        NativeAdListener2 callback = AdHolder.listener;
        if (callback != null) {
            // This passes whatever AdHolder.fifaWorldCupAd currently holds; this listener never
            // sets it, so it can be null.
            callback.onNativeAdLoaded(AdHolder.fifaWorldCupAd);
        }
    }
}
