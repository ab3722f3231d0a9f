/*
 * Static launch helpers: launch and launchTask both pass their arguments unchanged to
 * CoroutineLauncher.launch, so a null context means the scope's own context, and mask has no
 * effect.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object Coroutines {

    /** See [CoroutineLauncher.launch]. */
    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend (CoroutineScope) -> Any?,
        mask: Int = 3
    ): Job = CoroutineLauncher.launch(scope, context, block, mask)

    /**
     * Unlike launch, context has no default, so the generated overloads always take a context,
     * which may still be null.
     */
    @JvmStatic
    @JvmOverloads
    fun launchTask(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend (CoroutineScope) -> Any?,
        mask: Int = 3
    ): Job = CoroutineLauncher.launch(scope, context, block, mask)
}
