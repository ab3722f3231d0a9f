package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.models.fixturesInRange.DataFxInRangeTeam
import com.example.footballlovers2.models.tableresponse.StandingsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import java.time.LocalDate
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * The league screen's state, shared by LeagueDetailsFragment and its tabs: the league that was
 * opened, its fixtures and its table. Raising [leagueSelected] (once the league's id, name and logo
 * are stored) loads both from the football API.
 */
class LeagueFixturesViewModel(
    val repository: LeagueFixturesRepository = LeagueFixturesRepository(ApiClients.footballApi { AppConfig.apiToken })
) : ViewModel() {
    var leagueId: Int = -1
    var leagueName: String? = null
    var leagueLogo: String? = null
    var countryCode: String? = null
    var seasonId: Int = -1

    val leagueSelected = MutableValue(false)
    val headerClicked = MutableValue(false)

    /** The league's fixtures tab. */
    val fixturesState = MutableStateFlow<TeamFixtureState>(TeamFixtureState.Empty)

    /** The league's fixtures as a collector gathers them; buildLeagueFixtures puts them in kick-off order. */
    val leagueFixtures = ArrayList<DataFxInRangeTeam>()

    fun buildLeagueFixtures() {
        leagueFixtures.sortBy { it.starting_at }
    }

    /** The league's table; null when it could not be loaded. */
    val sharedData = MutableLiveData<StandingsResponse?>()

    /** The same table as a flow. */
    val leagueState = sharedData.asFlow().stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        viewModelScope.launch {
            leagueSelected.collect { selected -> if (selected) loadLeague() }
        }
    }

    /** Loads the league's fixtures from [from] to [to] (yyyy-MM-dd) into [fixturesState]. */
    suspend fun loadFixtures(leagueKey: String, from: String, to: String) {
        fixturesState.value = TeamFixtureState.Loading
        fixturesState.value = when (val result = repository.getFixturesInRangeByType(leagueKey, "all", from, to, 50, TimeZone.getDefault().id)) {
            is ApiResult.Success -> result.data?.let { TeamFixtureState.Success(it) } ?: TeamFixtureState.Failure("Unexpected Error")
            is ApiResult.Error -> TeamFixtureState.Failure(result.message.toString())
        }
    }

    fun loadLeague() {
        val id = leagueId
        viewModelScope.launch {
            val (from, to) = seasonWindow()
            loadFixtures(id.toString(), from, to)
        }
        viewModelScope.launch {
            sharedData.value = (repository.getStandings(id, "") as? ApiResult.Success)?.data
        }
    }

    /** Fetches the fixtures of the given comma-separated ids, one request each. */
    suspend fun loadSpecificLeagueFixtureData(ids: String) =
        repository.loadFixtureDetails(ids, TimeZone.getDefault().id, "")

    companion object {
        /** The fixtures shown for a league: half a year back and half a year ahead of today. */
        fun seasonWindow(today: LocalDate = LocalDate.now()): Pair<String, String> =
            today.minusDays(182).toString() to today.plusDays(182).toString()
    }
}
