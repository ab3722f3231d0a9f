package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Locale;

/**
 * Logs analytics events for an inter native ad and updates shared AdsManager state. Event names
 * are the lowercased prefix plus a suffix, so prefix "Home" gives "home_native_click".
 */
public final class InterNativeAdListener
extends AdListener {

   public final Context context;
   public final String eventPrefix;
   public final String adUnitId;

   public InterNativeAdListener(
      Context context, 
      String eventPrefix,
      String str
   ) {
      super();
      this.context = context;
      this.eventPrefix = eventPrefix;
      this.adUnitId = str;
   }

   @Override
   public final void onAdClicked() {
      super.onAdClicked();
      NativeAd nativeAd = AdsManager.nativeAd;
      // Locale.ROOT keeps event names the same whatever the device locale, avoiding a dotless i
      // under a Turkish locale.
      String prefix = this.eventPrefix.toLowerCase(Locale.ROOT);
      // Throws NullPointerException if the prefix is null.
      prefix.getClass();
      String eventName = prefix.concat("_native_click");
      AdsManager.logEvent(this.context, eventName);
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      error.getClass();
      super.onAdFailedToLoad(error);
      // The loading flag and ad are cleared together so a later load starts from an empty state.
      AdsManager.isInterNativeLoading = false;
      AdsManager.interNativeAd = null;
      NativeAd nativeAd = AdsManager.nativeAd;
      // The message is logged only when a backfill callback is registered.
      if (AdsManager.interBackfillCallback != null) {
         String message = error.getMessage();
         message.getClass();
         Log.i("TAG", "interBackfillAdFailedToLoad: ".concat(message));
      }

      String prefix = this.eventPrefix.toLowerCase(Locale.ROOT);
      prefix.getClass();
      String eventName = prefix.concat("_inter_native_failed");
      Context context = this.context;
      AdsManager.logEvent(context, eventName);
      String message = error.getMessage();
      message.getClass();
      TaskScheduler scheduler = DispatcherRegistry.defaultScheduler;
      CloseableCoroutine.launchTask(
         ScopeFactory.create(
            AppJobs.INSTANCE), null, new AnalyticsEventLogger(context, message, null, 0), 3
      );
      Log.i(
         "native_ad_log",
         "PreLoadNative onAdFailedToLoad: Inter backfill Native ad failed to load with error: "
            + error.getMessage()
      );
   }

   @Override
   public final void onAdImpression() {
      super.onAdImpression();
      Log.i("native_ad_log", "onAdImpression: Inter Native Ad Impression");
      NativeAd interNativeAd = AdsManager.interNativeAd;
      Context context = this.context;
      if (interNativeAd != null) {
         // The paid-event listener is attached only once an impression occurs, and only if the
         // shared ad is still set.
         interNativeAd.setOnPaidEventListener(new PaidEventLogger(
            adUnitId,
            context,
            3
         ));
      }

      NativeAd nativeAd = AdsManager.nativeAd;
      String prefix = this.eventPrefix.toLowerCase(Locale.ROOT);
      prefix.getClass();
      AdsManager.logEvent(context, prefix.concat("_native_impression"));
      // The shared ad is cleared after one impression, so showing another one needs a fresh load.
      AdsManager.interNativeAd = null;
   }

   @Override
   public final void onAdLoaded() {
      super.onAdLoaded();
      Log.i("native_ad_log", "PreLoadNative onAdLoaded: Inter native ad loaded");
      NativeAd nativeAd = AdsManager.nativeAd;
      String prefix = this.eventPrefix.toLowerCase(Locale.ROOT);
      prefix.getClass();
      String eventName = prefix.concat("_inter_native_loaded");
      Context context = this.context;
      AdsManager.logEvent(context, eventName);
      TaskScheduler scheduler = DispatcherRegistry.defaultScheduler;
      CloseableCoroutine.launchTask(
         ScopeFactory.create(
            AppJobs.INSTANCE), null, new AnalyticsEventLogger(context, "admob_native", null, 2), 3
      );
      if (AdsManager.interBackfillCallback != null) {
         Log.i("TAG", "interBackfillAdLoaded: Native Ad Loaded");
      }
   }
}
