package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A latest-value transform of [source] (kotlinx's transformLatest): each value is handed to
 * [block] with the downstream collector; ShortsCollectSuspendLambda runs the collection.
 */
class FlowTransformer(
    @JvmField val source: Flow<Any?>,
    private val block: suspend FlowCollector<Any?>.(Any?) -> Unit
) {
    suspend fun transform(collector: FlowCollector<Any?>, value: Any?) {
        collector.block(value)
    }
}
