package unnamed

import android.app.Dialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread steps that SwitchSuspendLambda hands over after its background work; [kind] picks
 * one. 3 dismisses the rating dialog; 17 follows the live widget's refresh, whose rows the widget
 * list reads from WidgetViewsFactory.liveMatches itself, so it has nothing more to do.
 */
class MainThreadLambda(
    private val target: Any,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 3) {
            (target as Dialog).dismiss()
        }
        return Unit
    }
}
