/*
 * Shared initializer for the Vungle SDK under AdMob mediation. The first ensureInitialized call
 * applies the COPPA setting and starts init with this object as listener. Calls made while init is
 * in progress are queued. onSuccess or onError then notifies every queued callback, empties the
 * queue and clears the in-progress flag. Once the SDK reports itself initialized, callers get
 * success immediately.
 */
package unnamed;

import android.content.Context;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;
import com.vungle.ads.VungleWrapperFramework;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class x37 implements zp3 {
   public static final x37 instance;
   /**
    * Set by the first caller through getAndSet. Only that caller starts init, and the flag is
    * cleared when init finishes either way, so a failed init can be retried.
    */
   public final AtomicBoolean initInProgress = new AtomicBoolean();
   public final ArrayList pendingListeners = new ArrayList();

   public x37() {
      // Records the integration name with the version's dots turned into underscores.
      k37.setIntegrationName(VungleWrapperFramework.admob, "7.6.1.0".replace('.', '_'));
   }

   /**
    * 0 sets COPPA off and 1 sets it on. Any other value, such as unspecified, leaves the SDK's
    * COPPA status untouched.
    */
   public static void applyCoppaStatus(int taggedForChildDirectedTreatment) {
      switch (taggedForChildDirectedTreatment) {
         case 0:
            f47.setCOPPAStatus(false);
            break;
         case 1:
            f47.setCOPPAStatus(true);
      }

   }

   public final void ensureInitialized(String appId, Context context, InitializationCallback callback) {
      k37.a companion = k37.Companion;
      if (companion.isInitialized()) {
         callback.onInitializeSuccess();
      } else if (this.initInProgress.getAndSet(true)) {
         this.pendingListeners.add(callback);
      } else {
         applyCoppaStatus(MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
         context.getClass();
         appId.getClass();
         companion.init(context, appId, this);
         this.pendingListeners.add(callback);
      }
   }

   @Override
   public void onError(s37 exception) {
      AdError error = VungleMediationAdapter.getAdError(exception);
      for (InitializationCallback listener : (ArrayList<InitializationCallback>)this.pendingListeners) {
         listener.onInitializeFailed(error);
      }

      this.pendingListeners.clear();
      this.initInProgress.set(false);
   }

   @Override
   public void onSuccess() {
      for (InitializationCallback listener : (ArrayList<InitializationCallback>)this.pendingListeners) {
         listener.onInitializeSuccess();
      }

      this.pendingListeners.clear();
      this.initInProgress.set(false);
   }

   static {
      x37 created = new x37();
      instance = created;
   }
}
