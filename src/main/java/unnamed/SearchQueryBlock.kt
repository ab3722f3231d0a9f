package unnamed

import com.example.footballlovers2.ui.search.SearchFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One half of a search as another version's search screen runs it (LeagueSuspendBlock launches
 * both with the same query): kind 0 adds the teams whose name holds the query to the view model's
 * liveScores, kind 1 the leagues to its fixtures, the two steps of SearchViewModel.search.
 */
class SearchQueryBlock(
    private val fragment: SearchFragment,
    private val query: CharSequence,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 0) fragment.viewModel.addMatchingTeams(query) else fragment.viewModel.addMatchingLeagues(query)
        return Unit
    }
}
