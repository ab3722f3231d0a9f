/*
 * Wraps each emitted value in an IndexedValue tagged with this collector's index and sends it to a
 * shared channel, so the receiver can tell which source it came from.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import kotlin.collections.IndexedValue

class IndexedFlowCollector<T>(
    val upstream: SendChannel<Any?>,
    val index: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.send(IndexedValue(index, value))
        // Yielding after each send lets other coroutines run between emissions.
        yield()
    }
}
