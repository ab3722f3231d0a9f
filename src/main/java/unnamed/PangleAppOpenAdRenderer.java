/*
 * Adapts a PAGAppOpenAd to the Google mobile ads MediationAppOpenAd interface. The constructor
 * keeps the load callback, the factory and the config. The mediation config argument is not
 * stored. appOpenAd and callback are public fields that are not set here, so appOpenAd must be
 * assigned before showAd runs. showAd registers an interaction listener built on this renderer,
 * then shows the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

public final class PangleAppOpenAdRenderer implements MediationAppOpenAd {
   public MediationAppOpenAdCallback callback;
   public final MediationAdLoadCallback loadCallback;
   public final m45 adFactory;
   public final b45 adConfig;
   public PAGAppOpenAd appOpenAd;

   public PangleAppOpenAdRenderer(MediationAdLoadCallback loadCallback, d45 mediationConfig, m45 adFactory, b45 adConfig) {
      this.loadCallback = loadCallback;
      this.adFactory = adFactory;
      this.adConfig = adConfig;
   }

   @Override
   public final void showAd(Context context) {
      this.appOpenAd.setAdInteractionListener(new yx4(this));
      // A non-Activity context is not passed on, and the ad is shown with a null Activity instead.
      if (context instanceof Activity) {
         PAGAppOpenAd ad = this.appOpenAd;
         ad.show((Activity)context);
         return;
      } else {
         PAGAppOpenAd ad = this.appOpenAd;
         ad.show((Activity)null);
      }

   }
}
