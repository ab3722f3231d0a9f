package unnamed

import com.example.footballlovers2.ui.news.NewsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The transfers page's work while it lives: shows each state of the news screen's transfers list
 * and hands a loaded list to the page, starting with the first page when nothing was requested.
 */
class TransferFragmentJob(
    private val fragment: TransferFragment,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = (fragment.parentFragment as NewsFragment).viewModel
        val paging = viewModel.transfers
        if (paging.state.value is NewsIdleState) viewModel.load(paging, 1)
        paging.state.collect { state ->
            fragment.updateState(state)
            if (state is NewsLoaded) fragment.setTransfers(state.newsList)
        }
    }
}
