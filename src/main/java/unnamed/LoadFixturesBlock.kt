package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a league's fixtures from [startTime] to [endTime] (yyyy-MM-dd) into the league view
 * model's fixtures state; [leagueKey] is the league's id as the API takes it.
 */
class LoadFixturesBlock(
    private val viewModel: LeagueFixturesViewModel,
    private val startTime: String,
    private val endTime: String,
    private val leagueKey: String,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.loadFixtures(leagueKey, startTime, endTime)
        return Unit
    }
}
