/*
 * Loads highlights for every league in HighlightTopLeagues.topLeagues at the same time, in the
 * given scope, and merges the results into one map.
 */
package unnamed

import com.example.footballlovers2.models.highlights.HighlightFeedItem
import com.example.footballlovers2.models.highlights.HighlightTopLeagues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class TopLeaguesHighlightLoader(
    private val viewModel: HighlightsViewModel,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(): Map<String, List<HighlightFeedItem>> {
        val topLeagues = HighlightTopLeagues.topLeagues
        val result = topLeagues.map {
            scope.async {
                viewModel.loadLeagueHighlights(it.apiName)
            }
        }
        // awaitAll fails if any single load fails, and toMap keeps the last value for a repeated
        // key.
        return result.awaitAll().toMap()
    }
}
