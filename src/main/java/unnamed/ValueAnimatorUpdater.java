/*
 * Applies each animated value to the view of the effect it was built with. Mode 0 sets the view's
 * alpha, and any other mode sets X and Y scale to the same value. The animator must produce Float
 * values, since each update casts getAnimatedValue to Float.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ValueAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final AnimatedViewEffect holder;

    public ValueAnimatorUpdater(AnimatedViewEffect effect, int mode) {
        this.mode = mode;
        this.holder = effect;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewEffect effect = this.holder;
        switch (mode) {
            case 0:
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                View view = effect.view;
                view.setAlpha(floatValue);
                return;
            default:
                float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                View view2 = effect.view;
                view2.setScaleX(floatValue2);
                view2.setScaleY(floatValue2);
                return;
        }
    }
}
