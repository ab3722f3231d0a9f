package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A finger down on the round board stops a swipe animation in flight where it is. */
public final class KnockoutGestureListener implements Function0 {
    public final KnockoutBracketLayout layout;
    public final int kind;

    public KnockoutGestureListener(KnockoutBracketLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        android.animation.ValueAnimator running = layout.swipeAnimator.animator;
        if (running != null && running.isRunning()) {
            running.cancel();
            layout.animating = false;
        }
        return Unit.INSTANCE;
    }
}
