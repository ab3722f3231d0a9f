package unnamed

import com.example.footballlovers2.ui.highlights.HighlightsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Kind 12: turns the top leagues' pager to its next page every few seconds, back to the first after
 * the last, until the user has used the screen's controls. Runs in the view's scope, so it stops
 * with the view.
 */
class HighlightsLoadBlock(private val fragment: HighlightsFragment, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val vm = fragment.highlightsViewModel
        while (!vm.userInteracted) {
            delay(SLIDE_MS)
            if (vm.userInteracted) break
            val pager = fragment.binding.teamsPager
            val count = fragment.teamsAdapter.itemCount
            if (count > 1) pager.setCurrentItem((pager.currentItem + 1) % count, true)
        }
        return Unit
    }

    companion object {
        const val SLIDE_MS = 4000L
    }
}
