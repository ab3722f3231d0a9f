/*
 * Follows a user from Home through league, team and player screens, one intent at a time.
 * UserSteps.nextScreen takes the intent a screen started, the test checks its class and id extra,
 * and UserSteps.open builds that activity from the same intent while waitFor lets its loads
 * finish. Tabs are switched by setting the ViewPager2's current item, and lists are measured by
 * adapter itemCount through UserSteps.rows. The expected ids, counts and names come from the
 * server's data: league 152, team 141, a six-row table led by Arsenal, and Hugo Costa. The error
 * test builds the league intent with HomeFragment.leagueDetailIntent for id 999, which the server
 * does not have.
 */
package com.example.footballlovers2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.UserSteps.nextScreen
import com.example.footballlovers2.UserSteps.open
import com.example.footballlovers2.UserSteps.rows
import com.example.footballlovers2.UserSteps.shown
import com.example.footballlovers2.UserSteps.startAsReturningUser
import com.example.footballlovers2.UserSteps.tapRow
import com.example.footballlovers2.UserSteps.texts
import com.example.footballlovers2.UserSteps.waitFor
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.activities.PlayerDetailsActivity
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.models.Squad
import com.example.footballlovers2.ui.home.HomeFragment
import com.google.android.material.tabs.TabLayout
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SquadListAdapter

/**
 * From the app's start, against the stand-in server: a league header on Home opens
 * the league (its fixtures and table), a team in the table opens the team (fixtures, table, squad),
 * a squad player opens his details. A league the server lacks ends in the league screen's error
 * states.
 */
@RunWith(RobolectricTestRunner::class)
class LeagueTeamPlayerScreensTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * The tab labels in order. The !! fails if an index in range has no tab.
     */
    private fun tabs(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    @Test
    fun homeOpensALeagueItsTableATeamAndASquadPlayer() {
        val main = startAsReturningUser()
        // tapRow climbs from the league name to its nearest clickable ancestor, which is the group
        // header.
        tapRow(main, "Premier League")
        val leagueIntent = nextScreen(main)
        assertEquals(LeagueDetailActivity::class.java.name, leagueIntent.component!!.className)
        // With the default of 0, a missing extra fails as 0.
        assertEquals(152, leagueIntent.getIntExtra("leagueId", 0))

        val league = open(leagueIntent)
        waitFor("the league's fixtures") { rows(league, R.id.fixtures_recycler) > 0 }
        assertEquals(listOf("Fixtures", "Table"), tabs(league.findViewById(R.id.tab_layout)))
        assertTrue(shown(league).containsAll(listOf("Premier League", "Liverpool", "Manchester City")))

        // Selects the Table page directly, without a tab tap, so its list is created only now.
        league.findViewById<ViewPager2>(R.id.rv_main).currentItem = 1
        waitFor("the league's table") { rows(league, R.id.table_recycler) == 6 }
        val table = league.findViewById<RecyclerView>(R.id.table_recycler)
        // One table, first place first: the server's finished fixtures put Arsenal on top.
        val first = table.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1", first.findViewById<TextView>(R.id.tv_position).text.toString())
        assertEquals("Arsenal", first.findViewById<TextView>(R.id.tv_team_name).text.toString())

        // Searching from the table keeps the tap off other views that show "Arsenal".
        tapRow(table, "Arsenal")
        val teamIntent = nextScreen(league)
        assertEquals(TeamDetailsActivity::class.java.name, teamIntent.component!!.className)
        assertEquals(141, teamIntent.getIntExtra("teamId", 0))

        val team = open(teamIntent)
        waitFor("the team's fixtures") { rows(team, R.id.rv_fixtures) > 0 }
        assertEquals(listOf("Fixtures", "Table", "Squad"), tabs(team.findViewById(R.id.tabs)))
        // Arsenal's league and cup fixtures, each with Arsenal on one side.
        val fixtures = team.findViewById<RecyclerView>(R.id.rv_fixtures)
        (0 until fixtures.childCount).map { texts(fixtures.getChildAt(it)) }.forEach { assertTrue(it.toString(), "Arsenal" in it) }

        team.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        waitFor("the squad") { rows(team, R.id.squad_recycler) > 0 }
        val squad = team.findViewById<RecyclerView>(R.id.squad_recycler)
        // squadRows puts each heading before its players, so item 0 is the Goalkeepers heading,
        // shown as a bare TextView.
        assertEquals("Goalkeepers", (squad.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        // The first forward: Hugo Costa, number 9.
        val forward = SquadListAdapter.squadRows((squad.adapter as SquadListAdapter).items).indexOf("Forwards") + 1
        squad.scrollToPosition(forward)
        // After the scroll the holder exists only once the next layout pass has bound it.
        waitFor("the forwards") { squad.findViewHolderForAdapterPosition(forward) != null }
        squad.findViewHolderForAdapterPosition(forward)!!.itemView.performClick()
        val playerIntent = nextScreen(team)
        assertEquals(PlayerDetailsActivity::class.java.name, playerIntent.component!!.className)
        // The player travels as a Serializable Squad extra, not as an id.
        assertEquals("Hugo Costa", (playerIntent.getSerializableExtra("squad_data") as Squad).playerName)

        val player = open(playerIntent)
        waitFor("the player's season") { player.findViewById<View>(R.id.stats_layout)?.visibility == View.VISIBLE }
        assertEquals("Hugo Costa", player.findViewById<TextView>(R.id.player_name).text.toString())
        assertEquals("England", player.findViewById<TextView>(R.id.country).text.toString())
        assertEquals("Forwards", player.findViewById<TextView>(R.id.tv_position).text.toString())
        // His goals are the ones the server's fixtures give him.
        assertTrue(player.findViewById<TextView>(R.id.tv_goals).text.toString().toInt() >= 1)
    }

    @Test
    fun aLeagueTheServerLacksEndsInTheErrorStates() {
        val main = startAsReturningUser()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as Fragment
        // At start the primary navigation fragment is Home, which the cast requires.
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // The intent Home builds for a league header.
        val league = open(HomeFragment.leagueDetailIntent(home, main, 999, "Nowhere League", "", 0))
        waitFor("the fixtures' error state") { league.findViewById<View>(R.id.error_layout)?.visibility == View.VISIBLE }
        league.findViewById<ViewPager2>(R.id.rv_main).currentItem = 1
        // One row in the table list is its error row.
        waitFor("the table's error row") { rows(league, R.id.table_recycler) == 1 }
        assertTrue(shown(league).contains(league.getString(R.string.something_went_wrong)))
    }
}
