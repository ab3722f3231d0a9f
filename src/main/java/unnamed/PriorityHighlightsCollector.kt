/*
 * Collects the view model's team state flow and renders each state into the fragment's views. Kind
 * 0 collects at once in the caller's coroutine. Any other kind wraps the collection in
 * repeatOnLifecycle on the view lifecycle, so collecting starts at STARTED, is cancelled when the
 * view drops below STARTED and starts again on the next start. The class is itself a suspending
 * function of a CoroutineScope, so it can be passed directly to a coroutine builder.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.footballlovers2.ui.highlights.PriorityTeamsHighlightsFragment
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.CoroutineScope

class PriorityHighlightsCollector(
    private val fragment: PriorityTeamsHighlightsFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is not used; Unit is returned only after run returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        run()
        return Unit
    }

    suspend fun run() {
        when (kind) {
            0 -> {
                collectTeams()
            }

            else -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectTeams()
                }
            }
        }
    }

    private suspend fun collectTeams() {
        val flow = fragment.viewModel.teamState
        // collect suspends until the flow completes or the coroutine is cancelled, so show is
        // called once for each emitted state.
        flow.collect { show(it) }
    }

    /**
     * Loading shows the progress; success puts a copy of the league's videos in the list, or the
     * empty message when there are none; a failure keeps a list already shown and otherwise shows
     * the error message.
     */
    private fun show(state: HighlightLoadingState) {
        val binding = fragment.binding
        when (state) {
            is HighlightPageFirst, is HighlightPageNext -> binding.progress.visibility = View.VISIBLE
            is HighlightSuccessState -> {
                binding.progress.visibility = View.GONE
                // toMutableList gives the adapter a new list, so its contents do not change when
                // the view model's list does.
                fragment.adapter.submit(fragment.viewModel.priorityItems.toMutableList())
                // The empty-message text is set even when the view is about to be hidden.
                binding.emptyView.text = fragment.getString(R.string.highlights_empty_message)
                binding.emptyView.visibility = if (fragment.viewModel.priorityItems.isEmpty()) View.VISIBLE else View.GONE
            }
            is HighlightErrorState -> {
                binding.progress.visibility = View.GONE
                if (fragment.viewModel.priorityItems.isEmpty()) {
                    // Submitting an empty list clears any stale rows before the error text
                    // appears.
                    fragment.adapter.submit(ArrayList())
                    binding.emptyView.text = fragment.getString(R.string.highlights_error_message)
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
            is HighlightIdleState -> {}
        }
    }
}
