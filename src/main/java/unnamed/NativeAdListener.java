package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Locale;

/**
 * Relays native ad lifecycle events into the shared AdHolder state, the optional AdHolder listener
 * and analytics logging.
 */
public final class NativeAdListener extends AdListener {
   public final Context context;
   public final String placement;

   public NativeAdListener(Context context, String placement) {
      super();
      this.context = context;
      this.placement = placement;
   }

   @Override
   public final void onAdClicked() {
      super.onAdClicked();
      NativeAd primaryAd = AdHolder.primaryAd;
      String prefix = "".toLowerCase(Locale.ROOT);
      AdHolder.logEvent(this.context, prefix.concat("_native_click"));
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);
      // Loading state and the current ad are cleared before the listener hears of the failure, so
      // the listener sees the reset state.
      AdHolder.isLoading = false;
      AdHolder.currentAd = null;
      NativeAd primaryAd = AdHolder.primaryAd;
      NativeAdListener2 listener = AdHolder.listener;
      // The listener is optional; without one the failure is only logged.
      if (listener != null) {
         String failureMessage = loadAdError.getMessage();
         listener.onFailed(failureMessage);
      }

      String prefix = "".toLowerCase(Locale.ROOT);
      Context context = this.context;
      AdHolder.logEvent(context, prefix.concat("_native_failed"));
      String message = loadAdError.getMessage();
      AppJobsKt.launch(ScopeFactory.create(AppJobs.dispatcher), null, new AnalyticsEventLogger(context, message, null, 0), 3);
      Log.i("native_ad_log", "PreLoadNative onAdFailedToLoad: Generic Native ad failed to load with error: " + loadAdError.getMessage());
   }

   @Override
   public final void onAdImpression() {
      super.onAdImpression();
      Log.i("native_ad_log", "onAdImpression: Generic Native Ad Impression");
      NativeAd currentAd = AdHolder.currentAd;
      Context context = this.context;
      if (currentAd != null) {
         // The paid-event listener must be attached here, before currentAd is cleared at the end
         // of this method. After an impression, AdHolder no longer holds the ad.
         currentAd.setOnPaidEventListener(new AdRevenueListener(this.placement, context, 2));
      }

      NativeAd primaryAd = AdHolder.primaryAd;
      String prefix = "".toLowerCase(Locale.ROOT);
      AdHolder.logEvent(context, prefix.concat("_native_impression"));
      AdHolder.currentAd = null;
   }

   @Override
   public final void onAdLoaded() {
      super.onAdLoaded();
      String logMessage = "PreLoadNative onAdLoaded: Generic native ad loaded";
      Log.i("native_ad_log", logMessage);
      NativeAd primaryAd = AdHolder.primaryAd;
      String prefix = "".toLowerCase(Locale.ROOT);
      Context context = this.context;
      AdHolder.logEvent(context, prefix.concat("_native_loaded"));
      AppJobsKt.launch(ScopeFactory.create(AppJobs.dispatcher), null, new AnalyticsEventLogger(context, "admob_native", null, 2), 3);
      NativeAdListener2 listener = AdHolder.listener;
      if (listener != null) {
         // The listener receives whatever AdHolder.currentAd holds at this moment.
         listener.onLoaded(AdHolder.currentAd);
      }
   }
}
