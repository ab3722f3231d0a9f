/*
 * Loads one of three network results into a view model state, chosen by kind: 0 loads fixture
 * details, 1 loads the day's fixtures for a league, and any other value loads a team squad. Each
 * loader first sets its state to a loading value, then awaits the repository call with requestId
 * and the current time zone. An ApiError becomes a failure holding the error message. An
 * ApiSuccess becomes a success only when its data is present, and otherwise a fixed
 * unexpected-error message.
 */
package unnamed

import android.util.Log
import com.example.footballlovers2.models.fixturesResponse.FixturesResponse
import com.example.footballlovers2.models.squadresponse.SquadResponse
import java.util.TimeZone

class FixtureRequestCoroutine(
    private val kind: Int,
    private val viewModel: HomeViewModel,
    private val requestId: String
) {

    suspend operator fun invoke() {
        when (kind) {
            0 -> loadDetails()
            1 -> loadFixturesInDay()
            else -> loadSquad()
        }
    }

    suspend fun loadDetails() {
        val state = viewModel.detailsState
        // Loading is set before the suspending call, so observers see it for the whole request.
        state.value = LoadingState
        val zone = TimeZoneHelper.currentTimeZone()
        TimeZone.getDefault().id
        // The include string lists the related records the details response should carry.
        when (val res = viewModel.repository.loadFixtureDetails(
            requestId,
            zone,
            "league;participants;scores;periods;state"
        )) {
            is ApiError -> {
                Log.i("fixtuer_id_checker1", "getFixtureDetailsById: Error:-> ${res.message} \n DATA-> ${res.data}")
                // A null message turns into the text "null" through toString.
                state.value = TextValue(res.message.toString())
            }
            is ApiSuccess -> {
                (res.data as FixturesResponse?)?.let { state.value = SuccessState(it) }
                    ?: run { state.value = TextValue("UnExpected Error") }
            }
        }
    }

    suspend fun loadFixturesInDay() {
        val state = viewModel.fixturesState
        state.value = LoadingState
        // Unlike the details call, this passes the device default zone id as well as the helper's
        // zone, plus a fixed league filter.
        when (val res = viewModel.repository.getFixturesByLeague(
            requestId,
            TimeZoneHelper.currentTimeZone(),
            TimeZone.getDefault().id.toString(),
            "fixtureLeagues:1369,8,2"
        )) {
            is ApiError -> {
                Log.i("fixture_response_chck", "getFixturesInDay: error")
                state.value = TextValue(res.message.toString())
            }
            is ApiSuccess -> {
                (res.data as FixturesResponse?)?.let { state.value = SuccessState(it) }
                    ?: run {
                        Log.i("fixture_response_chck", "getFixturesInDay: failure")
                        state.value = TextValue("Unexpected Error")
                    }
            }
        }
    }

    /**
     * Squad results use their own TeamSquadState types, and a response whose inner data is null
     * also counts as a failure.
     */
    suspend fun loadSquad() {
        val state = viewModel.squadState
        state.value = TeamSquadState.Loading
        // The squad call takes only the id and zone, with no include list.
        when (val res = viewModel.repository.getSquad(requestId, TimeZoneHelper.currentTimeZone())) {
            is ApiError -> state.value = TeamSquadState.Failure(res.message.toString())
            is ApiSuccess -> {
                (res.data as SquadResponse?)?.takeIf { it.data != null }
                    ?.let {
                        Log.i("_NetworkCall", "Callback: called data ${it.data}")
                        state.value = TeamSquadState.Success(it)
                    }
                    ?: run { state.value = TeamSquadState.Failure("Unexpected Error") }
            }
        }
    }
}
