/*
 * Picks what to build for a ComponentActivity by variant: 0 returns a SavedStateFactory built from
 * the application, the activity and its intent extras; 1 calls reportFullyDrawn; 2 returns a
 * FullyDrawnTracker that runs a variant-1 instance on the activity's executor; any other value
 * returns a BackPressDispatcher.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

class ComponentActivityInitLambda(
    private val activity: ComponentActivity,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        when (variant) {
            0 -> return SavedStateFactory(
                activity.application,
                activity,
                activity.intent?.extras
            )
            1 -> {
                activity.reportFullyDrawn()
                return Unit
            }
            2 -> return FullyDrawnTracker(
                activity.reportFullyDrawnExecutor,
                ComponentActivityInitLambda(activity, 1)
            )
            else -> {
                val dispatcher = BackPressDispatcher(ActivityRunnable(activity, 1))
                // Below API 33 the dispatcher is returned without being added as a back invoker
                // observer.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The back invoker has to be registered on the main thread.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(MainThreadTask(14, activity, dispatcher))
                    } else {
                        ComponentActivity.`_access$addObserverForBackInvoker`(activity, dispatcher)
                    }
                }
                return dispatcher
            }
        }
    }
}
