package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.data.mapper.ApiFootballMapper
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.example.footballlovers2.models.fixturesResponseNew.DataInfoFX
import com.example.footballlovers2.models.fixturesResponseNew.StatsFinalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the match screen's fixture and what its tabs show: the stats rows, the league table and
 * the head-to-head record of the two teams.
 */
class FixtureViewModel : ViewModel() {

    val repository = LeagueFixturesRepository(ApiClients.footballApi { AppConfig.apiToken })

    /** The loaded fixture; null until its details arrive. */
    val fixtureDetails = MutableStateFlow<DataInfoFX?>(null)

    val fixtureDetailsData = MutableLiveData<FixtureTabsState>()

    /** The table rows (TeamItem2) of the fixture's league. */
    val tableData = MutableStateFlow(ArrayList<Any>())

    /**
     * The league table as a state, as TableFragmentCoroutine collects it; loadStandingTab fills
     * tableData, not this, so it stays Empty.
     */
    val standingsState = MutableStateFlow<TableState>(TableState.Empty)

    /** Overall and last-five head-to-head records; null until loaded. */
    val headToHead = MutableStateFlow<Pair<HeadToHeadStats, HeadToHeadStats>?>(null)

    var noNavigateNext = false

    suspend fun loadFixtureDetails(fixtureId: String, stadium: String?) {
        val result = repository.getFixtureDetails(fixtureId, TimeZoneHelper.timeZoneId())
        if (result !is ApiResult.Success) return
        var fixture = result.data?.data ?: return
        // A stadium handed over by the opening screen fills in a venue the details lack.
        if (ApiFootballMapper.resolveStadiumName(fixture) == null && !stadium.isNullOrBlank()) {
            fixture = ApiFootballMapper.withStadium(fixture, stadium)
        }
        val stats = statsRows(fixture)
        // Posted once with the stats and the table requested below.
        fixtureDetailsData.postValue(
            FixtureTabsState(
                fixture.id ?: -1,
                fixture.league_id,
                fixture.season_id.toString(),
                hashMapOf("stats" to true, "standing" to true),
                TabData(if (stats.isEmpty()) 0 else 1, stats)
            )
        )
        fixtureDetails.value = fixture
        loadStandingTab(fixture.league_id, fixture.season_id.toString())
        val home = fixture.participants?.firstOrNull { it.meta.location == "home" }?.id
        val away = fixture.participants?.firstOrNull { it.meta.location != "home" }?.id
        if (home != null && away != null) loadHeadToHead(home, away)
    }

    fun loadStatsTab(fixtureId: Int) {
        val fixture = fixtureDetails.value ?: return
        val current = fixtureDetailsData.value ?: return
        val stats = statsRows(fixture)
        fixtureDetailsData.postValue(
            current.copy(
                fixtureTabs = HashMap(current.fixtureTabs).apply { put("stats", true) },
                statsData = TabData(if (stats.isEmpty()) 0 else 1, stats)
            )
        )
    }

    fun loadStandingTab(leagueId: Int, season: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getStandings(leagueId, season)
            val rows = ArrayList<Any>()
            if (result is ApiResult.Success) result.data?.let { rows.addAll(AdapterFactory.tableRows(it)) }
            tableData.value = rows
        }
    }

    fun loadHeadToHead(homeTeamId: Int, awayTeamId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getHeadToHead(homeTeamId.toString(), awayTeamId.toString(), TimeZoneHelper.timeZoneId(), 0)
            val meetings = (result as? ApiResult.Success)?.data?.data.orEmpty()
            headToHead.value = Pair(
                headToHeadStats(meetings, homeTeamId, null),
                headToHeadStats(meetings, homeTeamId, 5)
            )
        }
    }

    companion object {
        /** Home and away rows of each statistic side by side; values that are not numbers count 0. */
        @JvmStatic
        fun statsRows(fixture: DataInfoFX): ArrayList<Any> {
            val rows = ArrayList<Any>()
            fixture.statistics.orEmpty().groupBy { it.type_id }.values.forEach { pair ->
                val home = pair.firstOrNull { it.location == "home" }
                val away = pair.firstOrNull { it.location == "away" }
                rows.add(
                    StatsFinalData(
                        (home ?: away)?.type?.name.orEmpty(),
                        home?.data?.value?.toIntOrNull() ?: 0,
                        away?.data?.value?.toIntOrNull() ?: 0
                    )
                )
            }
            return rows
        }

        /**
         * Wins of homeTeamId, draws and wins of the other side over the meetings (the first
         * limit of them when limit is given); unplayed meetings do not count.
         */
        @JvmStatic
        fun headToHeadStats(meetings: List<DataFx>, homeTeamId: Int, limit: Int?): HeadToHeadStats {
            var homeWins = 0
            var draws = 0
            var visitorWins = 0
            val played = meetings.filter { it.result_info != null || it.participants?.any { p -> p?.meta?.winner == true } == true }
            (if (limit != null) played.take(limit) else played).forEach { meeting ->
                val winner = meeting.participants?.firstOrNull { it?.meta?.winner == true }
                when {
                    winner == null -> draws++
                    winner.id == homeTeamId -> homeWins++
                    else -> visitorWins++
                }
            }
            return HeadToHeadStats(homeWins, draws, visitorWins)
        }
    }
}
