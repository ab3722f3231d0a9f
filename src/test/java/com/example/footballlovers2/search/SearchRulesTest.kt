package com.example.footballlovers2.search

import android.os.Looper
import com.example.footballlovers2.StandInServerRule
import com.google.gson.JsonParser
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RemoteConfigClient
import unnamed.SearchViewModel

/**
 * How a search text picks the teams and leagues of the onboarding database, and that the teams it
 * finds are the data server's teams of the same ids.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {
    @get:Rule
    val server = StandInServerRule()

    private fun loadedViewModel(): SearchViewModel {
        val vm = SearchViewModel(RuntimeEnvironment.getApplication())
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (vm.matches.isNotEmpty() && vm.standings.isNotEmpty()) return vm
            Thread.sleep(10)
        }
        throw AssertionError("the onboarding lists did not load")
    }

    /** As the search screen does it: both lists emptied, then the search. */
    private fun SearchViewModel.searchFor(text: String): Pair<List<String>, List<String>> {
        liveScores.clear()
        fixtures.clear()
        search(text)
        return liveScores.map { it.Name } to fixtures.map { it.Name }
    }

    @Test
    fun beforeAnySearchEveryTeamAndLeagueIsShown() {
        val vm = loadedViewModel()
        assertEquals(32, vm.liveScores.size)
        assertEquals(5, vm.fixtures.size)
        // Teams are tagged 1 and leagues 2.
        assertTrue(vm.liveScores.all { it.classifier == 1 })
        assertTrue(vm.fixtures.all { it.classifier == 2 })
    }

    @Test
    fun theTextMatchesAnyPartOfTheNameIgnoringCaseAndSurroundingBlanks() {
        val vm = loadedViewModel()
        val (teams, leagues) = vm.searchFor("  MANCHESTER ")
        assertEquals(setOf("Manchester City", "Manchester United"), teams.toSet())
        assertEquals(emptyList<String>(), leagues)

        val (teams2, leagues2) = vm.searchFor("liga")
        assertEquals(emptyList<String>(), teams2)
        assertEquals(setOf("La Liga", "Bundesliga"), leagues2.toSet())
    }

    @Test
    fun aBlankTextMatchesEverythingAndAnUnknownTextNothing() {
        val vm = loadedViewModel()
        val (teams, leagues) = vm.searchFor("   ")
        assertEquals(32, teams.size)
        assertEquals(5, leagues.size)

        val (none, noLeagues) = vm.searchFor("zzqx")
        assertTrue(none.isEmpty() && noLeagues.isEmpty())
        // The search ends with loading false, which the pages take as "show the lists".
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.loading.value)
    }

    @Test
    fun aTeamFoundIsTheDataServersTeamOfTheSameIdOrOneItLacks() {
        val vm = loadedViewModel()
        val key = RemoteConfigClient.getInstance().getString("api_token")
        val served = vm.matches.mapNotNull { team ->
            val answer = JsonParser.parseString(URL(server.baseUrl() + "?action=get_teams&team_id=${team.Id}&APIkey=$key").readText())
            // The server answers a team it lacks with the API's error object.
            if (answer.isJsonArray) team.Name to answer.asJsonArray[0].asJsonObject["team_name"].asString else null
        }
        assertEquals(18, served.size)
        served.forEach { (found, servedName) -> assertEquals(found, servedName) }
    }
}
