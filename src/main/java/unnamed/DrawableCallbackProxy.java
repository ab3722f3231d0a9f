/*
 * Lets a child Drawable's invalidate and scheduling requests act on an owner drawable. Each
 * callback is relayed to the owner's own invalidateSelf, scheduleSelf or unscheduleSelf. The child
 * drawable passed in is ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Forwards drawable callbacks to the owner drawable. */
public final class DrawableCallbackProxy implements Drawable.Callback {
   public final DrawableOwner owner;

   @Override
   public final void invalidateDrawable(Drawable drawable) {
      this.owner.invalidateSelf();
   }

   @Override
   public final void scheduleDrawable(Drawable drawable, Runnable what, long when) {
      this.owner.scheduleSelf(what, when);
   }

   @Override
   public final void unscheduleDrawable(Drawable drawable, Runnable what) {
      this.owner.unscheduleSelf(what);
   }

   public DrawableCallbackProxy(DrawableOwner owner) {
      this.owner = owner;
   }
}
