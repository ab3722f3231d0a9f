package unnamed

import android.util.Log
import com.example.footballlovers2.models.fixturesResponse.FixturesResponse
import com.example.footballlovers2.models.squadresponse.SquadResponse
import java.util.TimeZone

/**
 * kind 0 loads fixture details, 1 loads fixtures by league, and any other value loads the squad.
 * requestId is the id sent in each case.
 */
class FixtureRequestCoroutine(
    private val kind: Int,
    private val viewModel: LeagueFixturesViewModel,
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
        // Loading is published before the request so observers see it while the call runs.
        state.value = LoadingResponse
        val zone = currentZone()
        TimeZone.getDefault().id
        when (val res = viewModel.repository.loadFixtureDetails(
            requestId,
            zone,
            "league;participants;scores;periods;state"
        )) {
            is ApiError -> {
                Log.i("fixtuer_id_checker1", "getFixtureDetailsById: Error:-> ${res.message} \n DATA-> ${res.data}")
                // A null message becomes the text "null" through toString.
                state.value = FailureResponse(res.message.toString())
            }
            is ApiSuccess -> {
                (res.data as FixturesResponse?)?.let { state.value = SuccessResponse(it) }
                    ?: run { state.value = FailureResponse("UnExpected Error") }
            }
        }
    }

    suspend fun loadFixturesInDay() {
        val state = viewModel.fixturesState
        state.value = LoadingResponse
        when (val res = viewModel.repository.getFixturesByLeague(
            requestId,
            currentZone(),
            TimeZone.getDefault().id.toString(),
            "fixtureLeagues:1369,8,2"
        )) {
            is ApiError -> {
                Log.i("fixture_response_chck", "getFixturesInDay: error")
                state.value = FailureResponse(res.message.toString())
            }
            is ApiSuccess -> {
                (res.data as FixturesResponse?)?.let { state.value = SuccessResponse(it) }
                    ?: run {
                        Log.i("fixture_response_chck", "getFixturesInDay: failure")
                        state.value = FailureResponse("Unexpected Error")
                    }
            }
        }
    }

    suspend fun loadSquad() {
        val state = viewModel.squadState
        state.value = TeamSquadLoadingState
        when (val res = viewModel.repository.getSquad(requestId, currentZone())) {
            is ApiError -> state.value = TeamSquadFailureState(res.message.toString())
            is ApiSuccess -> {
                (res.data as SquadResponse?)?.takeIf { it.getData() != null }
                    ?.let {
                        Log.i("_NetworkCall", "Callback: called data ${it.getData()}")
                        state.value = TeamSquadSuccessState(it)
                    }
                    ?: run { state.value = TeamSquadFailureState("Unexpected Error") }
            }
        }
    }
}
