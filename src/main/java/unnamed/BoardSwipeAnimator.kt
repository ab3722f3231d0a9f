package unnamed

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

/**
 * Slides the knockout round board: animates the drag offset (a fraction of the board's width) to
 * its end value, reporting each value to onUpdate; when it ends, the caller's onEnd runs, then
 * onFinish.
 */
class BoardSwipeAnimator {
    @JvmField var onUpdate: ((Float) -> Unit)? = null
    @JvmField var onFinish: (() -> Unit)? = null
    @JvmField var interpolator: TimeInterpolator? = null
    @JvmField var animator: ValueAnimator? = null

    fun animate(from: Float, to: Float, velocity: Float = 0f, onEnd: () -> Unit) {
        animator?.cancel()
        val distance = kotlin.math.abs(to - from).coerceIn(0f, 1f)
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = (120 + 200 * distance).toLong()
            interpolator = this@BoardSwipeAnimator.interpolator
            addUpdateListener { onUpdate?.invoke(it.animatedValue as Float) }
            addListener(AnimatorCallback2(1, onEnd, this@BoardSwipeAnimator))
            start()
        }
    }
}
