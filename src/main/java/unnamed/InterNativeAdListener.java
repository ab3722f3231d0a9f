/*
 * Tracks the lifecycle of an interstitial backfill native ad: each callback logs an analytics
 * event, and the failure and impression callbacks also change the ad shared in AdHolder. Load
 * results also launch a background AnalyticsEventLogger on an IO-backed scope, and the impression
 * callback hands the held ad a paid-event listener before releasing it from AdHolder.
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
 * Logs analytics events for an inter native ad and updates shared AdHolder state. Event names
 * are the lowercased prefix plus a suffix, so prefix "Home" gives "home_native_click".
 */
public final class InterNativeAdListener
extends AdListener {

   public final Context context;
   public final String eventPrefix;
   /**
    * Passed to PaidEventLogger on impression to tag revenue events with this ad unit.
    */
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
      NativeAd nativeAd = AdHolder.interBackfillAd;
      // Locale.ROOT keeps the lowercase form independent of the device language, so event names
      // stay stable.
      String prefix = this.eventPrefix.toLowerCase(Locale.ROOT);
      prefix.getClass();
      String eventName = prefix.concat("_native_click");
      AdHolder.logEvent(this.context, eventName);
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      error.getClass();
      super.onAdFailedToLoad(error);
      // Resets the shared state so AdHolder no longer reports a load in progress or holds a stale
      // ad.
      AdHolder.interBackfillLoading = false;
      AdHolder.interBackfillAd = null;
      NativeAd nativeAd = AdHolder.interBackfillAd;
      if (AdHolder.listener != null) {
         String message = error.getMessage();
         message.getClass();
         Log.i("TAG", "interBackfillAdFailedToLoad: ".concat(message));
      }

      String prefix = this.eventPrefix.toLowerCase(Locale.ROOT);
      prefix.getClass();
      String eventName = prefix.concat("_inter_native_failed");
      Context context = this.context;
      AdHolder.logEvent(context, eventName);
      // The error message is sent to the background logger; a null message throws
      // NullPointerException here.
      String message = error.getMessage();
      message.getClass();
      CoroutineDispatcher scheduler = IoDispatcher.dispatcher;
      CoroutineLauncher.launchTask(
         ScopeFactory.create(
            IoDispatcher.instance), null, new AnalyticsEventLogger(context, message, null, 0), 3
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
      NativeAd interNativeAd = AdHolder.interBackfillAd;
      Context context = this.context;
      // The ad may already be gone from AdHolder, so the paid listener is attached only when one
      // is held.
      if (interNativeAd != null) {
         interNativeAd.setOnPaidEventListener(new PaidEventLogger(
            adUnitId,
            context,
            "INTER_NATIVE"
         ));
      }

      NativeAd nativeAd = AdHolder.interBackfillAd;
      String prefix = this.eventPrefix.toLowerCase(Locale.ROOT);
      prefix.getClass();
      AdHolder.logEvent(context, prefix.concat("_native_impression"));
      // Cleared only after the listener is attached, because afterwards AdHolder no longer
      // references the ad.
      AdHolder.interBackfillAd = null;
   }

   @Override
   public final void onAdLoaded() {
      super.onAdLoaded();
      Log.i("native_ad_log", "PreLoadNative onAdLoaded: Inter native ad loaded");
      NativeAd nativeAd = AdHolder.interBackfillAd;
      String prefix = this.eventPrefix.toLowerCase(Locale.ROOT);
      prefix.getClass();
      String eventName = prefix.concat("_inter_native_loaded");
      Context context = this.context;
      AdHolder.logEvent(context, eventName);
      CoroutineDispatcher scheduler = IoDispatcher.dispatcher;
      // Unlike the failure path, the background event carries the fixed label admob_native instead
      // of an error message.
      CoroutineLauncher.launchTask(
         ScopeFactory.create(
            IoDispatcher.instance), null, new AnalyticsEventLogger(context, "admob_native", null, 2), 3
      );
      if (AdHolder.listener != null) {
         Log.i("TAG", "interBackfillAdLoaded: Native Ad Loaded");
      }
   }
}
