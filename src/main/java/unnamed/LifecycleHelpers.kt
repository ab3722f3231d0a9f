package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

object LifecycleHelpers {

    /**
     * owner.repeatOnLifecycle(state, block) called from a hand-written state machine: completion
     * is resumed when it ends, and COROUTINE_SUSPENDED is returned while it runs.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun repeatOn(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        completion: Continuation<*>
    ): Any? {
        val call: suspend () -> Any? = { owner.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit) }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}
