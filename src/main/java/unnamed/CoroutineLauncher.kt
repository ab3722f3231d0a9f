package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Starts coroutines the way kotlinx's builders do. In launch, context may be null (the scope's
 * own context is used) and mask only tells which builder arguments were left at their defaults.
 */
object CoroutineLauncher {

    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend (CoroutineScope) -> Any?,
        mask: Int = 3
    ): Job = scope.launch(context ?: EmptyCoroutineContext) { block(this) }

    @JvmStatic
    @JvmOverloads
    fun launchTask(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend (CoroutineScope) -> Any?,
        mask: Int = 3
    ): Job = launch(scope, context, block, mask)

    @JvmStatic
    @JvmOverloads
    fun launchDefault(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend (CoroutineScope) -> Any?,
        mask: Int = 3
    ): Job = launch(scope, context, block, mask)

    /** Runs block on context and blocks the calling thread until it completes. */
    @JvmStatic
    fun run(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? =
        runBlocking(context) { block(this) }

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /**
     * withContext called from a hand-written state machine: completion is resumed with block's
     * result, and COROUTINE_SUSPENDED is returned when it does not finish at once.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun switchContext(
        context: CoroutineContext,
        block: Function2<CoroutineScope, Continuation<Any?>, Any?>,
        completion: Continuation<*>
    ): Any? {
        val call: suspend () -> Any? = {
            kotlinx.coroutines.withContext(context) {
                (block as suspend (CoroutineScope) -> Any?)(this)
            }
        }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
