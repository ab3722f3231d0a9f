/*
 * These tests feed hand-made fixtures through ApiFootballMapper, the same path as the API's JSON,
 * and check the rules built on them. The view models are constructed directly, not through the
 * app's DI. populateData finishes asynchronously, so the sections test polls processingState while
 * idling the main looper. buildLiveItems is checked straight after its call, with no idling. The
 * sections test writes a followed team into the view model's database and always removes it,
 * because that database outlives the test. The date tests check TimeZoneHelper's offsets against
 * LocalDate.now().
 */
package com.example.footballlovers2

import android.os.Looper
import com.example.footballlovers2.data.mapper.ApiFootballMapper
import com.example.footballlovers2.data.remote.dto.fixture.FixtureResponse
import com.example.footballlovers2.models.HomeHeaderFx
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AlarmItem
import unnamed.ApiClients
import unnamed.FixturesRepository
import unnamed.HomeIssueViewModel
import unnamed.LeagueFixturesRepository
import unnamed.LiveMatchesViewModel
import unnamed.TimeZoneHelper

/**
 * The rules home stands on: the sections the day's fixtures are sorted into, the day as an offset
 * from today, the live filter, and the mapper's status and score rules.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    /**
     * A getter, so every use reads RuntimeEnvironment again instead of keeping one application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val repository = LeagueFixturesRepository(ApiClients.footballApi { "" })

    /** Fixtures as the football API sends them: id, league, home/away id and name, score, status, live flag. */
    private fun fixtures(vararg rows: List<String>): List<DataFx> {
        // Each row is read by index: 0 id, 1 league id, 2 league name, 3–4 home id and name, 5–6
        // away id and name, 7–8 scores, 9 status, 10 live flag. A row with fewer than 11 entries
        // throws. The date and time are the same for every row, and joinToString wraps the objects
        // into one JSON array.
        val json = rows.joinToString(",", "[", "]") { r ->
            """{"match_id":"${r[0]}","league_id":"${r[1]}","league_name":"${r[2]}","match_date":"2026-01-10","match_time":"18:00",
               "match_hometeam_id":"${r[3]}","match_hometeam_name":"${r[4]}","match_awayteam_id":"${r[5]}","match_awayteam_name":"${r[6]}",
               "match_hometeam_score":"${r[7]}","match_awayteam_score":"${r[8]}","match_status":"${r[9]}","match_live":"${r[10]}"}"""
        }
        // The !! fails the test if the mapper leaves data null.
        return ApiFootballMapper.toFixturesResponse(Gson().fromJson(json, FixtureResponse::class.java)).data!!
    }

    @Test
    fun sectionsFollowTheFollowedTeamsThenTheKnownLeaguesThenTheRest() {
        // Built by hand from both repositories and the application, with no DI involved.
        val viewModel = HomeIssueViewModel(repository, FixturesRepository(ApiClients.backendApi()), app)
        // Arsenal (id 141) is a followed team (classifier 1).
        runBlocking {
            // Saved before populateData, and runBlocking waits for the write, so the sorting sees
            // the followed team.
            viewModel.appDao.saveRecord(AlarmItem(null, 141, 1, "Arsenal", null, null, null, null, null, null, null, null, null, null, null, null))
        }
        // The finally removes the record even when an assertion fails.
        try {
            // The input order is Obscure, Serie A, Premier League, Premier League; the expected
            // order below differs from it.
            viewModel.items.addAll(
                fixtures(
                    listOf("1", "900", "Obscure League", "1", "A", "2", "B", "", "", "", "0"),
                    listOf("2", "207", "Serie A", "3", "Napoli", "4", "Inter", "1", "0", "Finished", "0"),
                    listOf("3", "152", "Premier League", "141", "Arsenal", "5", "Chelsea", "2", "2", "Finished", "0"),
                    listOf("4", "152", "Premier League", "6", "Liverpool", "7", "Everton", "", "", "", "0")
                )
            )
            viewModel.populateData()
            val end = System.currentTimeMillis() + 20_000
            // Fails through check after 20 s if processingState never becomes true.
            while (viewModel.processingState.value != true) {
                check(System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            // Serie A comes before Premier League in the input but after it here, so the order
            // comes from the app's league list and not from the input. The unknown league 900
            // comes last.
            assertEquals(
                listOf("Following", "Premier League", "Serie A", "Obscure League"),
                viewModel.buffer.map(HomeHeaderFx::title)
            )
            fun ids(title: String) = viewModel.statusByKey[viewModel.buffer.first { it.title == title }]!!.map { it.id }
            // Fixture 3 is listed under both Following and Premier League: a followed team's match
            // stays in its league too.
            assertEquals(listOf("3"), ids("Following"))
            assertEquals(listOf("3", "4"), ids("Premier League"))
            assertEquals(listOf("2"), ids("Serie A"))
            assertEquals(listOf("1"), ids("Obscure League"))
            assertFalse(viewModel.isProcessing)
        } finally {
            // The database outlives this test in the JVM; the followed team goes again.
            runBlocking { viewModel.appDao.removeItem(141) }
        }
    }

    @Test
    fun theDayIsAnOffsetFromToday() {
        val api = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val today = LocalDate.now()
        // The three nearest days get words; offset 3 gets the weekday abbreviation in the default
        // locale, while dateForUi is compared in English.
        assertEquals("Today", TimeZoneHelper.dateForDayOffset(0).specifier)
        assertEquals("Yesterday", TimeZoneHelper.dateForDayOffset(-1).specifier)
        assertEquals("Tomorrow", TimeZoneHelper.dateForDayOffset(1).specifier)
        assertEquals(today.plusDays(3).format(DateTimeFormatter.ofPattern("EEE")), TimeZoneHelper.dateForDayOffset(3).specifier)
        // For example, with today 2026-01-10, offset -2 gives dateForApi "2026-01-08".
        assertEquals(today.minusDays(2).format(api), TimeZoneHelper.dateForDayOffset(-2).dateForApi)
        assertEquals(today.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)), TimeZoneHelper.dateForDayOffset(0).dateForUi)

        // The calendar's pick becomes an offset from today, and back the same day.
        val picked = today.plusDays(10).format(api)
        // daysBetween reads both strings with the given format; from today to today+10 it gives
        // 10, and feeding 10 back in yields the picked date.
        val offset = TimeZoneHelper.daysBetween(SimpleDateFormat("yyyy-MM-dd"), today.format(api), picked).toInt()
        assertEquals(10, offset)
        assertEquals(picked, TimeZoneHelper.dateForDayOffset(offset).dateForApi)
        // The picker opens on the selected day (its month zero-based).
        val calendarDate = TimeZoneHelper.parseCalendarDate("2026-03-05")
        assertEquals(listOf(2026, 2, 5), listOf(calendarDate.year, calendarDate.month, calendarDate.day))
    }

    @Test
    fun onlyLiveFixturesReachTheLiveList() {
        // Rows 1 and 2 have live flag "1", with status "67" and "Half Time"; rows 3 and 4 have
        // flag "0".
        val viewModel = LiveMatchesViewModel(repository, app)
        viewModel.fixtures.addAll(
            fixtures(
                listOf("1", "152", "Premier League", "1", "A", "2", "B", "1", "0", "67", "1"),
                listOf("2", "152", "Premier League", "3", "C", "4", "D", "0", "0", "Half Time", "1"),
                listOf("3", "207", "Serie A", "5", "E", "6", "F", "2", "1", "Finished", "0"),
                listOf("4", "207", "Serie A", "7", "G", "8", "H", "", "", "", "0")
            )
        )
        viewModel.buildLiveItems()
        // Both live fixtures sit under one "Live" header even though they share a league; rows 3
        // and 4 are dropped.
        assertEquals(listOf("Live"), viewModel.leagues.map(HomeHeaderFx::title))
        assertEquals(listOf("1", "2"), viewModel.matchesByLeague[viewModel.leagues[0]]!!.map { it.id })
        assertEquals(true, viewModel.isLoading.value)
    }

    @Test
    fun theMapperReadsStatusAndScores() {
        // The arguments are the status text and the live flag. Flag "1" gives 2 even with an empty
        // status, and a minute such as "67" or "45+2" gives 2 with flag "0" or null. Named
        // statuses get their own codes, and an empty status with flag "0", or unknown text, gives
        // 1.
        assertEquals(2, ApiFootballMapper.mapMatchStatus("", "1"))
        assertEquals(2, ApiFootballMapper.mapMatchStatus("67", "0"))
        assertEquals(2, ApiFootballMapper.mapMatchStatus("45+2", null))
        assertEquals(4, ApiFootballMapper.mapMatchStatus("Half Time", "0"))
        assertEquals(22, ApiFootballMapper.mapMatchStatus("2nd Half", "0"))
        assertEquals(5, ApiFootballMapper.mapMatchStatus("Finished", "0"))
        assertEquals(10, ApiFootballMapper.mapMatchStatus("Postponed", "0"))
        assertEquals(1, ApiFootballMapper.mapMatchStatus("", "0"))
        assertEquals(1, ApiFootballMapper.mapMatchStatus("whatever", null))

        // The three DataFx are taken in row order.
        val (live, finished, notStarted) = fixtures(
            listOf("1", "152", "Premier League", "10", "Home", "20", "Away", "1", "2", "67", "1"),
            listOf("2", "152", "Premier League", "10", "Home", "20", "Away", "3", "0", "Finished", "0"),
            listOf("3", "152", "Premier League", "10", "Home", "20", "Away", "", "", "", "0")
        )
        // One CURRENT score per side, for that side's team; no score is -1.
        fun goals(f: DataFx) = f.scores!!.map { it.participant_id to it.score.goals }
        // Each pair is participant_id to goals, home first. The empty score strings of row 3
        // become -1 on both sides.
        assertEquals(listOf(10 to 1, 20 to 2), goals(live))
        assertEquals(listOf(10 to 3, 20 to 0), goals(finished))
        assertEquals(listOf(10 to -1, 20 to -1), goals(notStarted))
        assertTrue(live.scores!!.all { it.description == "CURRENT" })
        // The state: live by its flag, finished as completed, with the status text as sent.
        assertTrue(live.state!!.is_live!!)
        // This matches mapMatchStatus("67", "1") above.
        assertEquals(2, live.state_id)
        assertTrue(finished.state!!.is_completed!! && !finished.state!!.is_live!!)
        assertEquals("Finished", finished.state!!.state)
        // This matches mapMatchStatus("", "0") above.
        assertEquals(1, notStarted.state!!.id)
        // The home side is the first participant.
        assertEquals(listOf("home", "away"), live.participants!!.map { it.meta?.location })
        // The name is the home team's name, " vs ", then the away team's name.
        assertEquals("Home vs Away", live.name)
    }
}
