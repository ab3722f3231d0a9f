/*
 * Turns fetched fixtures into live-match rows and loads today's fixtures into state flows.
 * buildLiveItems reads fixtures, which callers fill beforehand, and puts each fixture's home and
 * away sides in order. It keeps only live rows, files them under one Live header in leagues and
 * matchesByLeague, then sets isLoading. loadLiveMatches calls the repository on the IO dispatcher
 * and posts loading, error or success to one of two flows, so collectors of each flow see only
 * their own list.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.HomeHeaderFx
import com.example.footballlovers2.models.fixturesResponse.FixturesResponse
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LiveMatchesViewModel(
    val repository: LeagueFixturesRepository,
    application: Application
) : BaseViewModel(application) {
    /**
     * Input for buildLiveItems; nothing here clears or fills it.
     */
    val fixtures = mutableListOf<DataFx>()
    val matchesByLeague = HashMap<HomeHeaderFx, List<HomeChildFx>>()
    val leagues = ArrayList<HomeHeaderFx>()
    val isLoading = MutableState(false)

    /**
     * Turns fixtures into rows. Only live fixtures (the live flag, or an INPLAY or HT state,
     * compared case-insensitively) reach the live section.
     */
    fun buildLiveItems() {
        val homeChildFxs = ArrayList<HomeChildFx>()

        fixtures.forEach {
            // Starts as L and takes each period's minutes in order. A period with null minutes
            // only skips itself, so the last period with minutes wins: minutes 45, null, 12 give
            // "12".
            var timer = "L"
            it.periods?.forEach { it ->
                if (it.minutes != null) {
                    timer = it.minutes.toString()
                } else {
                    return@forEach
                }
            }
            // When participant 0 is marked home, it and its id fill the home slots and participant
            // 1 fills the away slots. Otherwise the two swap, so a fixture listed away-first still
            // shows the home side first.
            homeChildFxs.add(
                HomeChildFx(
                    it.id.toString(),
                    it.state?.name.toString(),
                    if (it.participants?.get(0)?.meta?.location == "home") it.participants[0] else it.participants?.get(
                        1
                    ),
                    if (it.participants?.get(0)?.meta?.location == "home") it.participants[0]?.id else it.participants?.get(
                        1
                    )?.id,
                    if (it.participants?.get(0)?.meta?.location != "home") it.participants?.get(0) else it.participants[1],
                    if (it.participants?.get(0)?.meta?.location != "home") it.participants?.get(0)?.id else it.participants[1]?.id,
                    it.scores,
                    false,
                    it.league?.id.toString(),
                    it.starting_at.toString(),
                    timer,
                    it.starting_at_timestamp.toString(),
                    it.league?.name,
                    it.state,
                    it.season_id
                )
            )
        }

        val liveList =
            homeChildFxs.filter { it.state?.is_live == true || it.state?.state.equals("INPLAY", true) || it.state?.state.equals("HT", true) }
                .toMutableList()

        // With no live rows, the previous leagues and matchesByLeague stay as they were.
        if (liveList.isNotEmpty()) {
            // Only leagues is cleared. matchesByLeague keeps its older entries, and the new Live
            // header replaces one only when it equals an existing key.
            leagues.clear()
            val headerVO =
                HomeHeaderFx("", "", "Live", true)
            leagues.add(headerVO)
            matchesByLeague[headerVO] = liveList
        }

        // Set to true after every call, whether or not live rows were found.
        isLoading.value = true
    }

    /** Today's fixtures for the live list (liveMatches), or the World Cup's (worldCupMatches). */
    val liveMatches = MutableStateFlow<NetworkState>(DefaultSingleton)
    val worldCupMatches = MutableStateFlow<NetworkState>(DefaultSingleton)

    fun loadLiveMatches(fromWorldCup: Boolean) {
        // The target flow is chosen before launching, so a single call writes to only one of the
        // two flows.
        val state = if (fromWorldCup) worldCupMatches else liveMatches
        viewModelScope.launch(Dispatchers.IO) {
            // LoadingState is posted before the request, so collectors see progress.
            // MutableStateFlow accepts these writes from the IO thread.
            state.value = LoadingState
            when (val result = repository.getTodayFixtures()) {
                is ApiResult.Error -> state.value = TextValue(result.message.toString())
                is ApiResult.Success -> {
                    // A null body becomes an Unexpected Error text instead of a success.
                    val response = result.data as FixturesResponse?
                    state.value = when {
                        response == null -> TextValue("Unexpected Error")
                        // The World Cup's live list holds its own league's fixtures only.
                        fromWorldCup -> SuccessState(FixturesResponse(response.data?.filter { it.league_id == 28 }, response.pagination))
                        else -> SuccessState(response)
                    }
                }
            }
        }
    }
}
