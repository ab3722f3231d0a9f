/*
 * Forwards animator events to a RotatingAnimator, with the variant choosing which event it acts
 * on. Variant 0 reacts to repeats and variant 1 to the end, while any other variant only calls the
 * base adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final int variant;
    public final RotatingAnimator owner;

    public AnimatorCallback(RotatingAnimator rotatingAnimator, int i) {
        this.variant = i;
        this.owner = rotatingAnimator;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.variant) {
            case 0:
                super.onAnimationRepeat(animator);
                // Steps to the next color and wraps at the array length, so with three colors
                // index 2 becomes 0.
                owner.frameIndex = (owner.frameIndex + 1) % owner.spec.colors.length;
                owner.restarted = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.variant) {
            case 1:
                super.onAnimationEnd(animator);
                RotatingAnimator rotatingAnimator = owner;
                // resetRotation runs before the listener is told, and the listener call is skipped
                // when none is set.
                rotatingAnimator.resetRotation();
                RotationListener listener = rotatingAnimator.listener;
                if (listener != null) {
                    listener.onRotationFinished((RotationTarget) rotatingAnimator.target);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
