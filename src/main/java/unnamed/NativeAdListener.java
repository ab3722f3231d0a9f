/*
 * Handles the ad callbacks for a generic native ad whose state lives in the static fields of
 * AdHolder: genericAd, genericLoading and an optional listener. Each callback logs an event
 * through AdHolder.logEvent. Load and failure also launch an AnalyticsEventLogger on a coroutine
 * scope built over IoDispatcher. A failure clears genericLoading and genericAd before passing the
 * error message to the listener. A load hands the listener the current genericAd, and an
 * impression attaches a paid-event logger to that ad and then clears genericAd.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Locale;

public final class NativeAdListener extends AdListener {
   public final Context context;
   /**
    * Passed, with the NATIVE format label, to the PaidEventLogger that is attached on impression.
    */
   public final String placement;

   public NativeAdListener(Context context, String placement) {
      super();
      this.context = context;
      this.placement = placement;
   }

   @Override
   public final void onAdClicked() {
      super.onAdClicked();
      NativeAd primaryAd = AdHolder.genericAd;
      String prefix = "".toLowerCase(Locale.ROOT);
      AdHolder.logEvent(this.context, prefix.concat("_native_click"));
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);
      // Both shared fields are reset before the listener hears of the failure, so it sees no
      // loaded ad and no load in progress.
      AdHolder.genericLoading = false;
      AdHolder.genericAd = null;
      NativeAd primaryAd = AdHolder.genericAd;
      NativeAdListener2 listener = AdHolder.listener;
      if (listener != null) {
         String failureMessage = loadAdError.getMessage();
         listener.onGenericAdFailedToLoad(failureMessage);
      }

      String prefix = "".toLowerCase(Locale.ROOT);
      Context context = this.context;
      AdHolder.logEvent(context, prefix.concat("_native_failed"));
      String message = loadAdError.getMessage();
      // The error message goes to the background analytics logger and is also written to the Log
      // line below.
      CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(context, message, null, 0), 3);
      Log.i("native_ad_log", "PreLoadNative onAdFailedToLoad: Generic Native ad failed to load with error: " + loadAdError.getMessage());
   }

   @Override
   public final void onAdImpression() {
      super.onAdImpression();
      Log.i("native_ad_log", "onAdImpression: Generic Native Ad Impression");
      NativeAd currentAd = AdHolder.genericAd;
      Context context = this.context;
      if (currentAd != null) {
         // The paid-event logger is attached only when an ad is held at impression time.
         currentAd.setOnPaidEventListener(new PaidEventLogger(this.placement, context, "NATIVE"));
      }

      NativeAd primaryAd = AdHolder.genericAd;
      String prefix = "".toLowerCase(Locale.ROOT);
      AdHolder.logEvent(context, prefix.concat("_native_impression"));
      // Cleared after the impression, so a later impression on this listener finds no ad to attach
      // to.
      AdHolder.genericAd = null;
   }

   @Override
   public final void onAdLoaded() {
      super.onAdLoaded();
      String logMessage = "PreLoadNative onAdLoaded: Generic native ad loaded";
      Log.i("native_ad_log", logMessage);
      NativeAd primaryAd = AdHolder.genericAd;
      String prefix = "".toLowerCase(Locale.ROOT);
      Context context = this.context;
      AdHolder.logEvent(context, prefix.concat("_native_loaded"));
      CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(context, "admob_native", null, 2), 3);
      NativeAdListener2 listener = AdHolder.listener;
      if (listener != null) {
         // The listener receives whatever AdHolder.genericAd holds at this moment.
         listener.onNativeAdLoaded(AdHolder.genericAd);
      }
   }
}
