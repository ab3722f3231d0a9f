/*
 * Drives KnockoutBracketLayout's round board through fields shared on the layout. Kind 1 starts a
 * drag by recording downX and downTime. Kind 2 turns each move into dragOffset, and on release it
 * either animates to a neighbouring round or springs back. Kind 0 feeds the swipe animator's
 * values back into dragOffset. Every other kind jumps to the round index it is given.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The knockout page's round-board callbacks, by kind: 0 the swipe animation's value, 1 the start
 * of a horizontal drag, 2 the board's touch events while dragging, 3 a round picked in the header.
 */
public final class KnockoutLayoutCallback implements Function1 {
    public final KnockoutBracketLayout layout;
    public final int kind;

    public KnockoutLayoutCallback(KnockoutBracketLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        KnockoutBracketLayout layout = this.layout;
        switch (kind) {
            case 0: {
                layout.dragOffset = (Float) arg;
                layout.bracketBoard.setDragFrac(layout.dragOffset);
                return Unit.INSTANCE;
            }
            case 1: {
                // A swipe still running is cancelled, so it stops moving the board under the new
                // finger.
                android.animation.ValueAnimator running = layout.swipeAnimator.animator;
                if (running != null) {
                    running.cancel();
                }
                layout.downX = (Float) arg;
                layout.downTime = SystemClock.uptimeMillis();
                layout.animating = false;
                return Unit.INSTANCE;
            }
            case 2: {
                MotionEvent event = (MotionEvent) arg;
                // A width of zero or less counts as 1. The offset is the finger's travel as a
                // fraction of the width, clamped to -1..1; for example, 300 px to the left on a
                // 1000 px board gives -0.3.
                float width = layout.viewWidth > 0 ? layout.viewWidth : 1f;
                int last = layout.rounds.size() - 1;
                float offset = Math.max(-1f, Math.min(1f, (event.getX() - layout.downX) / width));
                // No swipe past the first or the last round.
                if ((layout.selectedIndex <= 0 && offset > 0) || (layout.selectedIndex >= last && offset < 0)) {
                    offset = 0f;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        layout.dragOffset = offset;
                        layout.bracketBoard.setDragFrac(offset);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // Elapsed time is at least 1 ms, so the division cannot be by zero.
                        // Velocity is in widths per second: an offset of -0.2 over 100 ms gives
                        // -2.0, which is past 1.5 and counts as a fling.
                        long elapsed = Math.max(1L, SystemClock.uptimeMillis() - layout.downTime);
                        layout.velocity = offset / elapsed * 1000f;
                        boolean fling = Math.abs(layout.velocity) > 1.5f;
                        // The board moves one round when it is off centre and either past 0.3 of
                        // the width or flung. A negative, leftward offset goes to the next round
                        // and a rightward one to the previous; otherwise the board animates from
                        // dragOffset back to 0.
                        if (offset != 0f && (Math.abs(offset) > 0.3f || fling)) {
                            layout.animateToIndex(offset < 0 ? layout.selectedIndex + 1 : layout.selectedIndex - 1);
                        } else {
                            layout.swipeAnimator.animate(layout.dragOffset, 0f, 0f, new MultiActionLambda(layout.selectedIndex, 3, layout));
                        }
                        return true;
                    }
                    default:
                        return true;
                }
            }
            default: {
                int index = (Integer) arg;
                // Picking the round already shown starts no animation.
                if (index != layout.selectedIndex) {
                    layout.animateToIndex(index);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
