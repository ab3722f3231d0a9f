/*
 * Turns each highlights state into the screen's views while the fragment is at least started.
 * invoke restarts the collection each time the lifecycle comes back to STARTED and passes every
 * state to show. show hands each state to applyUiState first, and does its own work only for a
 * success. A success also checks the fragment's shared loadJob to decide whether another page load
 * starts.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.footballlovers2.ui.highlights.HighlightsFragment
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the highlights state into the highlights screen while the fragment is started (its view
 * exists then). A success fills the top leagues' pager and the list, or shows the empty message when
 * the feed has no items; the other states go to the fragment's applyUiState.
 */
class HighlightsStateCollector(private val fragment: HighlightsFragment, private val kind: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.highlightsViewModel.highlightsState.collect { show(it) }
        }
        // Reached only once repeatOnLifecycle returns, which happens when the lifecycle is
        // destroyed.
        return Unit
    }

    private fun show(state: HighlightLoadingState) {
        val vm = fragment.highlightsViewModel
        val binding = fragment.binding
        // A first-page state drops the running load job, so the job check at the end of a later
        // success finds none and starts a load.
        if (state is HighlightPageFirst) {
            fragment.loadJob?.cancel()
            fragment.loadJob = null
        }
        fragment.applyUiState(state)
        if (state !is HighlightSuccessState) return
        binding.shimmerLayout.visibility = View.GONE
        if (vm.items.isEmpty()) {
            binding.contentLayout.visibility = View.GONE
            binding.highlightsList.visibility = View.GONE
            binding.teamsPager.visibility = View.GONE
            binding.previousButton.visibility = View.GONE
            binding.nextButton.visibility = View.GONE
            binding.headerTitle.visibility = View.GONE
            binding.headerDivider.visibility = View.GONE
            binding.errorMessage.text = fragment.getString(R.string.highlights_empty_message)
            binding.errorLayout.visibility = View.VISIBLE
            return
        }
        binding.contentLayout.visibility = View.VISIBLE
        binding.headerTitle.visibility = View.VISIBLE
        binding.headerDivider.visibility = View.VISIBLE
        fragment.teamsAdapter.submit(vm.priorityTeams)
        val hasTeams = vm.priorityTeams.isNotEmpty()
        binding.teamsPager.visibility = if (hasTeams) View.VISIBLE else View.GONE
        // The buttons follow the pager's page. With 3 teams on page 2, previous shows (the page is
        // not 0) and next hides (2 < 2 fails). With no teams, 0 < -1 fails, so next hides too.
        val page = binding.teamsPager.currentItem
        binding.previousButton.visibility = if (hasTeams && page != 0) View.VISIBLE else View.GONE
        binding.nextButton.visibility = if (page < vm.priorityTeams.size - 1) View.VISIBLE else View.GONE
        fragment.highlightsAdapter.submit(vm.items)
        binding.highlightsList.visibility = View.VISIBLE
        // A load starts only when no job is held or the held job has finished.
        val job = fragment.loadJob
        if (job == null || !job.isActive) fragment.loadHighlightsIfNeeded()
    }
}
