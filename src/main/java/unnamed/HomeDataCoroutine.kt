/*
 * Rebuilds the home screen's fixture sections from the view model's shared lists. PopulateDataTask
 * runs populateSections while holding populateLock, so two refreshes never interleave their
 * changes to fixtures, results, events, queue and leagueNames. The work reloads stored entries,
 * turns each item into a HomeChildFx row and picks the favourite-team and favourite-league
 * matches. It then adds one header for each known league and one for each other league still
 * without a header. Every UI call runs on Dispatchers.Main, and the last step clears isProcessing
 * and posts true to processingState.
 */
package unnamed

import android.util.Log
import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.HomeHeaderFx
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** The body of HomeIssueViewModel.populateData, run on its dispatcher. */
class PopulateDataTask(
    private val viewModel: HomeIssueViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A second call suspends here until the running one releases the lock.
        viewModel.populateLock.withLock { viewModel.populateSections() }
        return Unit
    }
}

// ---------------------------------------------------------------------------
// populateData
// ---------------------------------------------------------------------------
private suspend fun HomeIssueViewModel.populateSections() {
    isProcessing = true
    Log.i("new_home_issue_finder", "populateData: ")
    fixtures.clear()
    results.clear()
    events.clear()

    // Stored entries are split by classifier: 3 fills results and 1 or 2 fills events.
    fixtures = appDao.clearAll().toMutableList()
    results  = fixtures.filter { it.classifier == 3 }.toMutableList()
    events   = fixtures.filter { it.classifier == 1 || it.classifier == 2 }.toMutableList()

    loadAlarms()

    val homeChildActual = items.map { item ->
        val state = item.state
        // A fixture counts as live when its state says so, or when MatchStatusHelper.isMatchLive
        // accepts its state id.
        val live = if (state?.is_live != true) MatchStatusHelper.isMatchLive(state?.id, null, null) else true
        val description = if (live) MatchStatusHelper.formatMinute(state?.id, state?.state, null) else "L"
        // The first participant decides which side is the home team
        val isHome = item.participants?.get(0)?.meta?.location == "home"
        // When participant 0 is not marked "home", the pair is swapped, so participant 1 becomes
        // localteam and participant 0 visitorteam.
        HomeChildFx(
            item.id.toString(),
            item.state?.state.toString(),
            if (isHome) item.participants!![0] else item.participants?.get(1),
            if (isHome) item.participants!![0]?.id else item.participants?.get(1)?.id,
            if (!isHome) item.participants?.get(0) else item.participants!![1],
            if (!isHome) item.participants?.get(0)?.id else item.participants!![1]?.id,
            item.scores,
            alarmList.any { alarm -> alarm.fixtureId == item.id },
            item.league?.id.toString(),
            item.starting_at.toString(),
            description,
            item.starting_at_timestamp.toString(),
            item.league?.name,
            item.state,
            item.season_id,
            item.league?.image_path
        )
    }.toMutableList()

    // The queue is seeded only when empty, so a later refresh keeps its entries; the test on
    // "INPLAY" and "HT" ignores case.
    if (queue.isEmpty())
        queue = homeChildActual.filter { x ->
            x.description.contains("INPLAY", true) || x.description.contains("HT", true)
        }.toMutableList()

    val favoriteTeamMatches = ArrayList<HomeChildFx>()
    val favoriteLeagueMatches = ArrayList<HomeChildFx>()
    for (child in homeChildActual) {
        // A match is a favourite-team match when either side's name equals the name of any entry
        // in events.
        val team = events.firstOrNull { y ->
            y.name == child.localteam?.name || y.name == child.visitorteam?.name
        }
        // results entries are matched by their id, as text, against the row's leagueId.
        val league = results.firstOrNull { y -> y.id.toString() == child.leagueId }
        if (team != null) favoriteTeamMatches.add(child)
        if (league != null && !favoriteLeagueMatches.contains(child)) favoriteLeagueMatches.add(child)
    }

    // The view is touched only on the main dispatcher.
    withContext(Dispatchers.Main) { showFavoriteMatches(favoriteTeamMatches, favoriteLeagueMatches) }

    leagueNames.clear()
    // League names from results come first, then additionalLeagues, with repeats skipped, so this
    // order sets the section order.
    for (favorite in results)
        if (!leagueNames.contains(favorite.name)) leagueNames.add(favorite.name.toString())
    for (name in additionalLeagues)
        if (!leagueNames.contains(name)) leagueNames.add(name)

    // One header per known league that has fixtures
    for (name in leagueNames) {
        val leagueFixtures = items.filter { it.league?.name == name }
        if (leagueFixtures.isEmpty()) continue
        // The first fixture of the league supplies its id, image and country.
        val countryId = leagueFixtures.first().league?.country_id
        val countryImage = if (countryId != null) loadCountryImage(onboardingDao, countryId) else null
        val header = HomeHeaderFx(
            leagueFixtures.first().league_id.toString(),
            leagueFixtures.first().league?.image_path.toString(),
            leagueFixtures.first().league?.name.toString(),
            true,
            countryImage
        )
        withContext(Dispatchers.Main) { addLeagueSection(header, homeChildActual, leagueFixtures) }
    }

    // A header for every fixture whose league has none yet
    for (item in items) {
        // A fixture gets its own section only when buffer holds no header whose title equals its
        // league name.
        val header = buffer.firstOrNull { it.title == item.league?.name }
        val countryId = item.league?.country_id
        val countryImage = if (countryId != null) loadCountryImage(onboardingDao, countryId) else null
        if (header == null) {
            val newHeader = HomeHeaderFx(
                item.league_id.toString(),
                item.league?.image_path.toString(),
                item.league?.name.toString(),
                true,
                countryImage
            )
            withContext(Dispatchers.Main) { addFixtureSection(newHeader, homeChildActual, item) }
        }
    }

    isProcessing = false
    // postValue is used because this code runs off the main thread.
    processingState.postValue(true)
}
