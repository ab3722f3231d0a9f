package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects [owner]'s source for a latest-value transform: each value cancels the transform still
 * running for the value before (held in [previous]) and starts its own in [scope].
 */
class LatestValueCollector(
    private val previous: ValueRef,
    private val scope: CoroutineScope,
    private val owner: FlowTransformer,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val job = previous.value as? Job
        if (job != null) {
            job.cancel()
            job.join()
        }
        previous.value = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            ShortsCollectSuspendLambda(owner, collector, value).invoke(this)
        }
    }
}
