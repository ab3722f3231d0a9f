/*
 * Relays each ValueAnimator frame to the owning AnimatedFloat, passing the animated value and the
 * target fixed at construction; the animator must produce Float values for the cast to succeed.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatedFloatListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedFloat owner;
    public final float target;

    public AnimatedFloatListener(final AnimatedFloat owner, final float target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.owner.applyProgress((float)valueAnimator.getAnimatedValue(), this.target);
    }
}
