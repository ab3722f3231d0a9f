/*
 * Animator listener that only stores an a60 reference and overrides none of the adapter's
 * callbacks.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
   private final a60 mViewBounds;

   public ViewBoundsAnimatorListener(a60 mViewBounds) {
      this.mViewBounds = mViewBounds;
   }
}
