/*
 * Tests the functions the league, team and player screens build their rows with:
 * SquadListAdapter.squadRows, AdapterFactory.tableRows and LeagueFixturesViewModel.seasonWindow.
 * It feeds them hand-built models, and one test takes a round trip through
 * LeagueFixturesRepository to a StandInServer it starts itself. Row lists mix heading strings with
 * Squad or TeamItem2 objects, so each test maps them to names and compares whole lists.
 */
package com.example.footballlovers2

import com.example.footballlovers2.models.Squad
import com.example.footballlovers2.models.fixturesResponseNew.DataStandingsFx
import com.example.footballlovers2.models.fixturesResponseNew.DetailsStandingFx
import com.example.footballlovers2.models.fixturesResponseNew.GroupTableFx
import com.example.footballlovers2.models.fixturesResponseNew.ParticipantTableFx
import com.example.footballlovers2.models.fixturesResponseNew.StandingDetailTypeFx
import com.example.footballlovers2.models.tableresponse.StandingsResponse
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import unnamed.AdapterFactory
import unnamed.ApiClients
import unnamed.ApiResult
import unnamed.LeagueFixturesRepository
import unnamed.LeagueFixturesViewModel
import unnamed.SquadListAdapter
import unnamed.TeamItem2

/** The rules the league, team and player screens rest on. */
@RunWith(RobolectricTestRunner::class)
class LeagueTeamRulesTest {

    /**
     * Only name, shirt number and position vary; every other field is fixed.
     */
    private fun player(name: String, number: Int?, position: String?) = Squad(
        0, null, false, name, number, null, null, null, null, null, null, null,
        null, null, null, null, null, null, position, null,
    )

    @Test
    fun squadIsGroupedByPositionInPitchOrderThenByShirtNumber() {
        // Shuffled input, so the order comes from squadRows: pitch order of groups, shirt number
        // within a group with no number last (Youngster after 9), and the string "null" as
        // position grouped under "-" at the end.
        val rows = SquadListAdapter.squadRows(
            listOf(
                player("Striker", 9, "Forwards"),
                player("Keeper two", 12, "Goalkeepers"),
                player("Winger", 7, "Midfielders"),
                player("Back", 2, "Defenders"),
                player("Keeper", 1, "Goalkeepers"),
                player("Coach's son", null, "null"),
                player("Youngster", null, "Forwards"),
            )
        ).map { if (it is Squad) it.playerName else it }

        assertEquals(
            listOf(
                "Goalkeepers", "Keeper", "Keeper two",
                "Defenders", "Back",
                "Midfielders", "Winger",
                "Forwards", "Striker", "Youngster",
                "-", "Coach's son",
            ),
            rows,
        )
    }

    /**
     * Matches played and goal difference go into the details list under their type codes, which is
     * where tableRows reads them. Points and position are direct arguments.
     */
    private fun standing(team: String, position: Int, group: String, points: Int, played: Int = 3, goalDifference: Int = 0) =
        DataStandingsFx(
            0L, position, 1, 1, 0L, 0L, null, 0L, 0L, position, null, points, null, null,
            GroupTableFx(0, 1, 1, 0, 0, group, null, null),
            ParticipantTableFx(position, 1, null, null, null, team, null, null, null, "team", false, null),
            listOf(
                DetailsStandingFx(1L, played, StandingDetailTypeFx(1, "Matches", "OVERALL_MATCHES")),
                DetailsStandingFx(2L, goalDifference, StandingDetailTypeFx(2, "Goal Difference", "OVERALL_GOAL_DIFFERENCE")),
            ),
        )

    @Test
    fun oneTableIsInPositionOrderWithoutGroupTitles() {
        // Positions arrive as 3, 1, 2. A single group name gives no heading row.
        val rows = AdapterFactory.tableRows(
            StandingsResponse(listOf(standing("Third", 3, "Current", 4), standing("First", 1, "Current", 9, goalDifference = 5), standing("Second", 2, "Current", 6)))
        )
        assertEquals(listOf("First", "Second", "Third"), rows.map { (it as TeamItem2).teamName })
        val first = rows[0] as TeamItem2
        // The row holds strings: the defaults of 3 played and goal difference 5, and 9 points,
        // become "3", "5" and "9".
        assertEquals("3", first.matches)
        assertEquals("5", first.goalDifference)
        assertEquals("9", first.points)
    }

    @Test
    fun groupsAreSplitIntoTablesInGroupOrder() {
        // Groups arrive mixed up. The result is ordered by group name, with a heading per group
        // and positions ascending within it.
        val rows = AdapterFactory.tableRows(
            StandingsResponse(
                listOf(
                    standing("B2", 2, "Group B", 3), standing("A1", 1, "Group A", 6),
                    standing("B1", 1, "Group B", 4), standing("A2", 2, "Group A", 1),
                )
            )
        )
        assertEquals(listOf("Group A", "A1", "A2", "Group B", "B1", "B2"), rows.map { if (it is TeamItem2) it.teamName else it })
    }

    @Test
    fun theServersCupTableRanksEachGroupOnItsOwn() = runBlocking {
        // Port 0 takes a free port. This class has no rule, so the test sets the base URL before
        // the client is built and clears it in finally.
        val server = StandInServer.start(0)
        System.setProperty(ApiClients.BASE_URL_PROPERTY, server.baseUrl())
        try {
            val repository = LeagueFixturesRepository(ApiClients.footballApi { "stand-in-api-key" })
            // The cast fails if the server answers league 3 with an error.
            val table = (repository.getStandings(3, "") as ApiResult.Success).data!!
            val rows = AdapterFactory.tableRows(table)
            assertEquals("Group A", rows[0])
            // Positions start again at 1 within each group. Rows 1 to 4 are Group A's four teams
            // after the heading at 0.
            assertEquals(listOf(1, 2, 3, 4), rows.subList(1, 5).map { (it as TeamItem2).position })
            assertEquals("Group B", rows[5])
            // Dortmund won 3-0 and Barcelona 2-0: goal difference puts Dortmund first.
            assertEquals(listOf("Borussia Dortmund", "Barcelona"), rows.subList(6, 8).map { (it as TeamItem2).teamName })
            // A league the server lacks is an error, which the table shows as its error row.
            assertTrue(repository.getStandings(999, "") is ApiResult.Error)
        } finally {
            server.stop()
            System.clearProperty(ApiClients.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun aLeaguesFixturesSpanHalfAYearEitherSideOfToday() {
        // Both expected dates lie 182 days from 1 March 2026, before and after, in ISO yyyy-MM-dd
        // form.
        val (from, to) = LeagueFixturesViewModel.seasonWindow(LocalDate.of(2026, 3, 1))
        assertEquals("2025-08-31", from)
        assertEquals("2026-08-30", to)
    }
}
