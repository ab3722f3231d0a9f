/*
 * Runs a submitted task during the decor view's next draw. It removes itself once the activity's
 * fully drawn reporter shows it has reported, or when a draw arrives with nothing pending after
 * the deadline. execute stores the task and, if no draw listener is registered yet, posts a
 * ScopeCallback for the next animation frame. Otherwise it forces a redraw, using postInvalidate
 * off the main thread.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity

class FullyDrawnExecutor(
    val activity: ComponentActivity
) : ReportingExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    /**
     * Set to ten seconds of uptime after construction. Only draws with no pending task check it.
     */
    val deadlineMillis = (SystemClock.uptimeMillis() + 10000)
    var drawScheduled = false
    var pendingRunnable: Runnable? = null

    fun addDrawListener(view: View) {
        if (!drawScheduled) {
            drawScheduled = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        pendingRunnable = runnable
        val decorView = activity.window.decorView
        if (!drawScheduled) {
            decorView.postOnAnimation(ScopeCallback(this, 16))
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            decorView.invalidate()
        } else {
            decorView.postInvalidate()
        }
    }

    override fun onDraw() {
        val runnable = pendingRunnable
        if (runnable != null) {
            runnable.run()
            pendingRunnable = null
            val fullyDrawnReporter = activity.fullyDrawnReporter
            val reported = synchronized(fullyDrawnReporter.lock) {
                fullyDrawnReporter.reportedFullyDrawn
            }
            if (reported) {
                drawScheduled = false
                // Removal is posted rather than done here because a draw listener cannot be
                // removed from inside onDraw.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadlineMillis) {
            drawScheduled = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
