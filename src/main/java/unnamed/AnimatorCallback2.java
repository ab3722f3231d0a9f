package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * One listener for several roles chosen by mode; listener and host are cast per mode, so their
 * types must match it.
 */
public final class AnimatorCallback2 extends AnimatorListenerAdapter {

    public final int mode;

    public final Object listener;
    public final Object host;

    /**
     * Mode 0 tracks the transition's running animators, adding on start and removing on end.
     */
    public AnimatorCallback2 (ip6 transition, pi runningAnimators) {
        mode = 0;
        this.host = transition;
        this.listener = runningAnimators;
    }

    public AnimatorCallback2 (int mode, Object listener, Object host) {
        this.mode = mode;
        this.listener = listener;
        this.host = host;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        // In mode 2, cancel maps to begin, start to pause and end to end.
        if (mode == 2) {
            ((ActionCallbacks) listener).begin();
        } else {
            super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd (Animator animation) {

        if (mode == 0) {
            ((pi) listener).remove(animation);
            ((ip6) host).mCurrentAnimators.remove(animation);
        } else if (mode != 1) {
            // Any mode other than 0, 1 and 2 takes this branch and returns here.
            if (mode != 2) {
                ((x77) listener).a.d(1.0f);
                t77.e((View) host);
                return;
            }
            ((ActionCallbacks) listener).end();
        } else {
            // Mode 1 runs the listener first, then the host's end action.
            animation.getClass();
            ((Function0) listener).invoke();
            ((Function0) ((BoardSwipeAnimator) host).onFinish).invoke();
        }
    }

    @Override
    public void onAnimationStart (Animator animation) {

        if (mode == 0) {
            ((ip6) host).mCurrentAnimators.add(animation);
        } else if (mode == 2) {
            ((ActionCallbacks) listener).pause();
        } else {
            super.onAnimationStart(animation);
        }
    }
}
