package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.TimeZone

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
        viewModel.fixturesState.value = TeamFixtureState.Loading
        viewModel.fixturesState.value = when (val result = viewModel.repository.getFixturesInRangeByType(leagueKey, "all", startTime, endTime, 50, TimeZone.getDefault().id)) {
            is ApiResult.Success -> result.data?.let { TeamFixtureState.Success(it) } ?: TeamFixtureState.Failure("Unexpected Error")
            is ApiResult.Error -> TeamFixtureState.Failure(result.message.toString())
        }
        return Unit
    }
}
