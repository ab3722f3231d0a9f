/*
 * Drives search as a user does: from a returning user's main screen, through SearchActivity, into
 * the league or team screen that a result opens, with data from the server rule. openSearch checks
 * that the search button's intent names SearchActivity before opening it. Results arrive
 * asynchronously, so waitShown polls the shown texts through waitFor until a condition holds and
 * returns them for the asserts. Leagues are searched on the pager's second page.
 */
package com.example.footballlovers2.search

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.StandInServerRule
import com.example.footballlovers2.UserSteps.nextScreen
import com.example.footballlovers2.UserSteps.open
import com.example.footballlovers2.UserSteps.rows
import com.example.footballlovers2.UserSteps.shown
import com.example.footballlovers2.UserSteps.startAsReturningUser
import com.example.footballlovers2.UserSteps.tapRow
import com.example.footballlovers2.UserSteps.waitFor
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.activities.SearchActivity
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdapterFactory
import unnamed.TeamItem2

/**
 * From Home's search button: texts find their teams and leagues in the onboarding database,
 * a text that matches nothing leaves "No results", and a result opens its screen with the server's
 * data for it (or the screen's empty states where the server has none).
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @get:Rule
    val server = StandInServerRule()

    private fun openSearch(): Activity {
        val main = startAsReturningUser()
        main.findViewById<View>(R.id.search_button).performClick()
        val intent = nextScreen(main)
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        return open(intent)
    }

    /**
     * Setting the text is the whole search step; the test never submits anything.
     */
    private fun Activity.type(text: String) = findViewById<EditText>(R.id.search_edit_text).setText(text)

    /**
     * The condition is tested on freshly read texts at each poll. The texts are read once more
     * after it holds, so the caller gets a list that passed.
     */
    private fun Activity.waitShown(what: String, done: (List<String>) -> Boolean): List<String> {
        waitFor(what) { done(shown(this)) }
        return shown(this)
    }

    @Test
    fun searchFindsTeamsAndLeaguesAndOpensALeague() {
        val search = openSearch()
        // Before any search the teams page lists every team.
        search.waitShown("every team") { "Arsenal" in it && "Manchester City" in it }

        search.type("man")
        // Each condition also names a text that must be gone. The wait therefore ends only after
        // the list has narrowed, not while the earlier full list is still shown.
        val teams = search.waitShown("the teams named man") { "Manchester City" in it && "Arsenal" !in it }
        assertTrue("Manchester United" in teams)

        // Switching to page 1 before typing liga makes the shown texts come from the leagues list.
        search.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        search.type("liga")
        val leagues = search.waitShown("the leagues named liga") { "La Liga" in it && "Premier League" !in it }
        assertTrue("Bundesliga" in leagues)

        search.type("zzqx")
        // Waiting for La Liga to disappear ensures the previous results are gone before "No
        // results" is trusted.
        val none = search.waitShown("no results") { "No results" in it && "La Liga" !in it }
        assertFalse("Bundesliga" in none)

        search.type("champions")
        search.waitShown("the Champions League") { "UEFA Champions League" in it }
        tapRow(search, "UEFA Champions League")
        val intent = nextScreen(search)
        assertEquals(LeagueDetailActivity::class.java.name, intent.component!!.className)
        // The league travels as the leagueId extra; the default 0 would fail the assert if the
        // extra were missing.
        assertEquals(3, intent.getIntExtra("leagueId", 0))

        // A league with groups: a table per group.
        val league = open(intent)
        // Waits until the league pager has its two pages before showing the second one, whose
        // table holds the groups.
        league.findViewById<ViewPager2>(R.id.rv_main).let { pager -> waitFor("the league's pages") { pager.adapter!!.itemCount == 2 }; pager.currentItem = 1 }
        // 10 rows are 2 group headers plus 8 team rows, as the next two asserts split them.
        waitFor("the group tables") { rows(league, R.id.table_recycler) == 10 }
        val rows = (league.findViewById<RecyclerView>(R.id.table_recycler).adapter as AdapterFactory).rows
        // Group headers are plain Strings in the adapter's rows, and teams are TeamItem2, so the
        // two are counted by type.
        assertEquals(listOf("Group A", "Group B"), rows.filterIsInstance<String>())
        assertEquals(8, rows.count { it is TeamItem2 })
    }

    @Test
    fun aTeamTheServerLacksOpensInItsEmptyStates() {
        val search = openSearch()
        search.type("newcastle")
        search.waitShown("Newcastle") { "Newcastle United" in it && "Arsenal" !in it }
        tapRow(search, "Newcastle United")
        val intent = nextScreen(search)
        // The team screen gets the team's name as the teamName extra, not an id.
        assertEquals(TeamDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("Newcastle United", intent.getStringExtra("teamName"))

        val team = open(intent)
        // Page 2 of the team screen holds the squad. Its empty_layout may not exist until the page
        // is built, hence the ?. in the wait.
        team.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        waitFor("the squad's empty state") { team.findViewById<View>(R.id.empty_layout)?.visibility == View.VISIBLE }
        assertTrue("No players" in shown(team))
        // With no server data, the fixtures list also stays at zero rows.
        assertEquals(0, rows(team, R.id.rv_fixtures))
    }
}
