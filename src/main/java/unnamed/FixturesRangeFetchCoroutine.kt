/*
 * Runs as a coroutine body that sets the view model's fixturesState to Loading, asks the
 * repository for fixtures between startDate and endDate, and then leaves the state at Success or
 * Failure. The repository result is an ApiError, whose message becomes the failure text, or an
 * ApiSuccess, whose data may be null and then maps to a fixed failure. Both branches pass 50 and
 * the device's default time zone id.
 */
package unnamed

import android.util.Log
import com.example.footballlovers2.models.fixturesInRange.FixturesInRangeResponse
import kotlinx.coroutines.CoroutineScope
import java.util.TimeZone

/**
 * Loads the fixtures in a date range, for a league (variant 0) or for a team (other variants),
 * and publishes the outcome to the view model's state.
 */
class FixturesRangeFetchCoroutine(
    private val viewModel: LeagueFixturesViewModel,
    private val entityId: String,
    private val startDate: String,
    private val endDate: String,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fixturesState = viewModel.fixturesState
        when (variant) {
            0 -> {
                // Loading is set before the suspending call, so observers see it for as long as
                // the request runs.
                fixturesState.value = TeamFixtureState.Loading
                // The league request goes through getFixturesInRangeByType with the type "all";
                // the team branch has no type argument.
                val result = viewModel.repository.getFixturesInRangeByType(
                    entityId,
                    "all",
                    startDate,
                    endDate,
                    50,
                    TimeZone.getDefault().id.toString()
                )
                // The when has no else branch, so a result that is neither ApiError nor ApiSuccess
                // leaves the state at Loading.
                when (result) {
                    is ApiError -> {
                        val message = result.message
                        // A null message becomes the text "null" through toString, so Failure
                        // always gets a string.
                        fixturesState.value = TeamFixtureState.Failure(message.toString())
                        Log.i("get_fixtures_by_next_mnth", "League Error: $message")
                    }
                    is ApiSuccess -> {
                        // Data of any other type throws ClassCastException here, and the state
                        // stays at Loading.
                        val response = result.data as FixturesInRangeResponse?
                        if (response != null) {
                            Log.i("get_fixtures_by_next_mnth", "getFixturesByLeague: success: $response")
                            fixturesState.value = TeamFixtureState.Success(response)
                        } else {
                            Log.i("get_fixtures_by_next_mnth", "getFixturesByLeague: failure")
                            fixturesState.value = TeamFixtureState.Failure("Unexpected Error")
                        }
                    }
                }
            }
            else -> {
                fixturesState.value = TeamFixtureState.Loading
                val result = viewModel.repository.getTeamFixturesInRange(
                    entityId,
                    startDate,
                    endDate,
                    50,
                    TimeZone.getDefault().id.toString()
                )
                when (result) {
                    is ApiError -> {
                        val message = result.message
                        fixturesState.value = TeamFixtureState.Failure(message.toString())
                        Log.i("get_fixtures_by_next_mnth", "Team Error: $message")
                    }
                    is ApiSuccess -> {
                        val response = result.data as FixturesInRangeResponse?
                        if (response != null) {
                            // The team branch logs under a different tag and logs nothing when the
                            // data is null.
                            Log.i("_NetworkCall", "Callback: called")
                            fixturesState.value = TeamFixtureState.Success(response)
                        } else {
                            fixturesState.value = TeamFixtureState.Failure("Unexpected Error")
                        }
                    }
                }
            }
        }
    }
}
