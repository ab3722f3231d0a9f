package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** A collector of a news page's states; [kind] picks its body: 6 shows each state on [fragment]. */
class NewsCollectBlock(
    @JvmField val fragment: NewsPageFragment,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : FlowCollector<NewsState> {
    override suspend fun emit(value: NewsState) {
        when (kind) {
            6 -> fragment.show(value)
        }
    }
}
