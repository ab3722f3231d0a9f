package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A shaped drawable whose state carries a rectangle that can be changed independently of the
 * drawable's bounds.
 */
public abstract class RectShapeDrawable extends ShapedDrawable {

  public static final int DEFAULT_FLAG = 0;

  public CutoutState state;

  @Override
  public final Drawable mutate() {
    // Every call swaps in a new CutoutState built from the current one.
    this.state = new CutoutState(state);
    return this;
  }

  public final void setRectBounds(float left, float top, float right, float bottom) {
    RectF rectF = state.cutoutBounds;
    // The drawable is redrawn only when a coordinate actually changes.
    if (left != rectF.left || top != rectF.top || right != rectF.right || bottom != rectF.bottom) {
      rectF.set(left, top, right, bottom);
      invalidateSelf();
    }
  }

  public RectShapeDrawable(ShapedDrawableState p) {
    super(p);
  }
}
