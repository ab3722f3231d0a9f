package com.example.footballlovers2.match

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.footballlovers2.StandInServerRule
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.ui.fixturedetails.InfoFragment
import com.example.footballlovers2.ui.fixturedetails.LineUpFragment
import com.example.footballlovers2.ui.fixturedetails.MainFragment
import com.example.footballlovers2.ui.fixturedetails.StatsFragment
import com.example.footballlovers2.ui.fixturedetails.TableFragment
import com.soccer.football.livescores.news.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.FixtureExpandableAdapter
import unnamed.HeadToHeadFragment
import unnamed.RemoteConfigClient

/**
 * From the main screen of a returning user: a fixture tapped in Home's list of the day opens
 * the match screen, which loads it and its tabs from the stand-in server. Today's Premier League
 * fixtures of the server's data: 1000005 Arsenal 2-0 Tottenham (finished), 1000006 Liverpool 0-1
 * Manchester City (live, 67th minute), 1000007 Manchester United - Chelsea (not started).
 */
@RunWith(RobolectricTestRunner::class)
class FixtureDetailsScreenTest {
    @get:Rule
    val server = StandInServerRule()

    @Before
    fun returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE)
            .edit().putBoolean("first_time_user", false).commit()
        // What the remote-settings fetch at the app's start puts there (the shipped default).
        AppConfig.apiToken = RemoteConfigClient.getInstance().getString("api_token")
    }

    @Test
    fun aFinishedFixtureFromHomeShowsItsScoreTabsAndLinks() {
        val match = openFromHome("1000005")
        val root = match.requireView()
        assertEquals("2 : 0", root.text(R.id.score_text))
        assertEquals(match.getString(R.string.full_time), root.text(R.id.status_text))
        assertEquals("Arsenal", root.text(R.id.home_team_name))
        assertEquals("Tottenham Hotspur", root.text(R.id.away_team_name))

        // Info: league, venue and the eight events (two goals, two cards, four substitutions).
        val info = match.tab<InfoFragment>()
        waitFor { info.findViewById<RecyclerView>(R.id.recyclerviewTimeline).adapter?.itemCount == 8 }
        assertEquals("Premier League", info.text(R.id.tvLeagueName))
        assertEquals("Emirates Stadium (London)", info.text(R.id.tvVenue))

        // Head-to-head: the two sides' earlier meetings.
        val h2h = match.tab<HeadToHeadFragment>()
        waitFor { h2h.findViewById<View>(R.id.h2h_progress).visibility == View.GONE }
        assertEquals(View.GONE, h2h.findViewById<View>(R.id.head2head_placeholder).visibility)
        assertTrue(h2h.text(R.id.tv_home_wins).isNotEmpty())

        // Stats: its eight rows once its tab is the one shown.
        val pager = root.findViewById<ViewPager>(R.id.pager)
        pager.setCurrentItem(2, false)
        val stats = match.tab<StatsFragment>().findViewById<RecyclerView>(R.id.stats_rv)
        waitFor { stats.adapter?.itemCount == 8 }

        // Line-up: Arsenal's 4-3-3 in rows from the goalkeeper, Tottenham's 4-4-2 from the other end.
        pager.setCurrentItem(3, false)
        val lineUp = match.childFragmentManager.fragments.first { it is LineUpFragment }
        val home = lineUp.requireView().findViewById<ViewGroup>(R.id.llContainer)
        val away = lineUp.requireView().findViewById<ViewGroup>(R.id.llContainer2)
        waitFor { home.childCount == 4 }
        assertEquals(listOf(1, 4, 3, 3), (0 until home.childCount).map { (home.getChildAt(it) as ViewGroup).childCount })
        assertEquals(listOf(2, 4, 4, 1), (0 until away.childCount).map { (away.getChildAt(it) as ViewGroup).childCount })

        // A player on the pitch opens his details, looked up on the server.
        val keeper = (home.getChildAt(0) as ViewGroup).getChildAt(0)
        keeper.findViewById<View>(R.id.player_item).performClick()
        waitFor { (lineUp.childFragmentManager.findFragmentByTag("lineup_player_detail")?.view?.findViewById<ViewGroup>(R.id.stats_container)?.childCount ?: 0) > 0 }
        val dialog = lineUp.childFragmentManager.findFragmentByTag("lineup_player_detail")!!.requireView()
        assertEquals(keeper.text(R.id.txtName), dialog.text(R.id.player_name))

        // Table: the league's teams; a row opens that team.
        pager.setCurrentItem(4, false)
        val table = match.tab<TableFragment>().findViewById<RecyclerView>(R.id.table_rv)
        waitFor { (table.adapter?.itemCount ?: 0) > 0 }
        table.measure(0, 0)
        table.layout(0, 0, 1080, 3000)
        val row = table.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        assertOpensTeam(match, row.text(R.id.tv_team_name))

        // The header's team opens that team.
        root.findViewById<View>(R.id.rel_local).performClick()
        assertOpensTeam(match, "Arsenal")
    }

    @Test
    fun aLiveFixtureShowsItsMinuteAndOneNotStartedItsEmptyTabs() {
        val live = openFromHome("1000006")
        assertEquals("0 : 1", live.requireView().text(R.id.score_text))
        assertEquals("67'", live.requireView().text(R.id.status_text))
        // The events up to the minute played: one goal, three cards, three substitutions.
        waitFor { live.tab<InfoFragment>().findViewById<RecyclerView>(R.id.recyclerviewTimeline).adapter?.itemCount == 7 }

        val notStarted = openFromHome("1000007")
        val root = notStarted.requireView()
        assertEquals("Manchester United", root.text(R.id.home_team_name))
        // Before kick-off: the time in the score's place, the date under it.
        assertTrue(root.text(R.id.score_text).matches(Regex("\\d\\d:\\d\\d")))
        assertTrue(root.text(R.id.status_text).matches(Regex("\\d{4}-\\d\\d-\\d\\d")))
        // No line-ups yet, no earlier meetings, no stats, no events; the prediction is shown.
        val lineUp = notStarted.tab<LineUpFragment>()
        waitFor { lineUp.findViewById<View>(R.id.lineup_placeholder).visibility == View.VISIBLE }
        assertEquals(View.GONE, lineUp.findViewById<View>(R.id.lineup_content).visibility)
        val h2h = notStarted.tab<HeadToHeadFragment>()
        waitFor { h2h.findViewById<View>(R.id.head2head_placeholder).visibility == View.VISIBLE }
        root.findViewById<ViewPager>(R.id.pager).setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, notStarted.tab<StatsFragment>().findViewById<RecyclerView>(R.id.stats_rv).adapter?.itemCount ?: 0)
        val info = notStarted.tab<InfoFragment>()
        waitFor { info.text(R.id.tv_home_precent).isNotEmpty() }
        assertEquals(0, info.findViewById<RecyclerView>(R.id.recyclerviewTimeline).adapter?.itemCount ?: 0)
    }

    private lateinit var home: MainActivity

    /** Taps the fixture's row in Home's list and opens the match screen with the intent it starts. */
    private fun openFromHome(fixtureId: String): MainFragment {
        if (!::home.isInitialized) home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.findViewById<ExpandableListView>(R.id.matches_list)
        waitFor { (list.expandableListAdapter?.groupCount ?: 0) > 0 }
        val adapter = list.expandableListAdapter as FixtureExpandableAdapter
        val (group, child) = (0 until adapter.groupCount).flatMap { g -> (0 until adapter.getChildrenCount(g)).map { g to it } }
            .first { (g, c) -> adapter.getChild(g, c).id == fixtureId }
        adapter.getChildView(group, child, false, null, list).findViewById<View>(R.id.list_item_team).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FixtureDetailsActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(FixtureDetailsActivity::class.java, intent).setup().get()
        val match = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is MainFragment } as MainFragment
        waitFor { match.requireView().text(R.id.score_text).isNotEmpty() }
        return match
    }

    private inline fun <reified T : Fragment> MainFragment.tab(): View =
        childFragmentManager.fragments.first { it is T }.requireView()

    private fun assertOpensTeam(match: MainFragment, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(match.requireActivity()).nextStartedActivity
        assertEquals(TeamDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(name, intent.getStringExtra("teamName"))
        assertTrue(intent.getIntExtra("teamId", -1) > 0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
