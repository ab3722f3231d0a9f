/*
 * Runs one of two suspend steps for a FlowTransformer, chosen by the constructor used. The
 * three-argument form passes the stored value and the collector to owner.transform. The
 * two-argument form collects owner.source through a LatestValueCollector that is given a new
 * ValueRef starting at 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as ml0
import kotlinx.coroutines.flow.FlowCollector

internal class ShortsCollectSuspendLambda private constructor(
    private val mode: Int,
    private val owner: FlowTransformer,
    private val collector: FlowCollector<Any?>,
    private val value: Any?
) : suspend (ml0) -> Unit {

    // Applies the owner's transform to a single value
    constructor(owner: FlowTransformer, collector: FlowCollector<Any?>, value: Any?) : this(0, owner, collector, value)

    // Collects the owner's source within the given scope
    constructor(owner: FlowTransformer, collector: FlowCollector<Any?>) : this(1, owner, collector, null)

    override suspend fun invoke(scope: ml0) {
        when (mode) {
            0 -> owner.transform(collector, value)
            else -> {
                val previous = ValueRef(0)
                owner.source.collect(LatestValueCollector(previous, scope, owner, collector))
            }
        }
    }
}
