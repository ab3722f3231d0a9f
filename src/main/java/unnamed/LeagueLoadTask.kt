package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the fixtures and table of league [leagueId] into [viewModel] (TaggedLambda tag 16). */
class LeagueLoadTask(
    private val leagueId: Int,
    private val viewModel: LeagueFixturesViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.leagueId = leagueId
        viewModel.loadLeague()
        return Unit
    }
}
