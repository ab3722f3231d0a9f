package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import kotlin.collections.IndexedValue

class IndexedFlowCollector<T>(
    val upstream: xy,
    val index: Int,
) : FlowCollector<T> {
    /**
     * Tags each value with this collector's index, then yields so other coroutines can run between
     * emissions.
     */
    override suspend fun emit(value: T) {
        upstream.i(IndexedValue(index, value))
        yield()
    }
}
