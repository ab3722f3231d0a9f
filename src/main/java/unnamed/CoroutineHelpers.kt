package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object CoroutineHelpers {

    /**
     * flow.collect(collector) called from a hand-written state machine: completion is resumed when
     * the collection ends, and COROUTINE_SUSPENDED is returned while it runs.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>, completion: Continuation<*>): Any? {
        val call: suspend () -> Any? = { flow.collect(collector) }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}
