/*
 * Defers an ads initialization callback. When run with mode 0 it reports completion to the
 * listener. With any other mode it hands the listener to UnityAdsImplementation.c.
 */
package unnamed;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;

public final class InitializationRunnable implements Runnable {
   /**
    * Only 0 is special. Every other value takes the default branch.
    */
   public final int mode;
   public final IUnityAdsInitializationListener listener;

   public InitializationRunnable(IUnityAdsInitializationListener listener, int mode) {
      this.mode = mode;
      this.listener = listener;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      IUnityAdsInitializationListener listener = this.listener;
      switch (mode) {
         case 0:
            listener.onInitializationComplete();
            return;
         default:
            UnityAdsImplementation.c(listener);
            return;
      }
   }
}
