package com.example.footballlovers2.match

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.soccer.football.livescores.news.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import unnamed.ApiClients
import unnamed.AppConfig
import unnamed.RemoteConfigClient

/**
 * The match screen of a finished fixture, loaded from the stand-in server: Manchester City 2-0
 * Manchester United three days ago (fixture 1000003 of the server's data).
 */
@RunWith(RobolectricTestRunner::class)
class FixtureDetailsScreenTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty(ApiClients.BASE_URL_PROPERTY, server.baseUrl())
        // The API key comes from the remote settings, as the app's start reads them.
        AppConfig.apiToken = RemoteConfigClient.getInstance().getString("api_token")
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiClients.BASE_URL_PROPERTY)
    }

    /** Runs once FixtureDetailsActivity is in the build. */
    @Test
    fun finishedFixtureShowsScoreStatusAndTabs() {
        val screen = fixtureDetailsActivity()
        assumeTrue(screen != null)
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", 1000003)
        val activity = Robolectric.buildActivity(screen!!, intent).setup().get() as FragmentActivity
        val main = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.first { it.named("MainFragment") }
        val root = main.requireView()
        val score = root.findViewById<TextView>(R.id.score_text)
        waitFor { score.text.isNotEmpty() }

        assertEquals("2 : 0", score.text.toString())
        assertEquals(activity.getString(R.string.full_time), root.findViewById<TextView>(R.id.status_text).text.toString())
        assertEquals("Manchester City", root.findViewById<TextView>(R.id.home_team_name).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.pager).visibility)

        val tabs = main.childFragmentManager.fragments
        // Info: the venue and the eight events (two goals, two cards, four substitutions).
        val info = tabs.first { it.named("InfoFragment") }.requireView()
        waitFor { info.findViewById<RecyclerView>(R.id.recyclerviewTimeline).adapter?.itemCount == 8 }
        assertTrue(info.findViewById<TextView>(R.id.tvVenue).text.isNotBlank())
        assertEquals("Premier League", info.findViewById<TextView>(R.id.tvLeagueName).text.toString())

        // Head-to-head: the record of the two teams' earlier meetings.
        val h2h = tabs.first { it.named("HeadToHeadFragment") }.requireView()
        waitFor { h2h.findViewById<View>(R.id.h2h_progress).visibility == View.GONE }
        assertTrue(h2h.findViewById<TextView>(R.id.tv_home_wins).text.isNotEmpty())

        // Stats: shown once its tab is the visible one.
        val pager = root.findViewById<ViewPager>(R.id.pager)
        pager.setCurrentItem(2, false)
        val stats = tabs.first { it.named("StatsFragment") }.requireView().findViewById<RecyclerView>(R.id.stats_rv)
        waitFor { stats.adapter?.itemCount == 8 }

        // Table: the teams of the fixture's league.
        pager.setCurrentItem(4, false)
        val table = tabs.first { it.named("TableFragment") }.requireView().findViewById<RecyclerView>(R.id.table_rv)
        waitFor { (table.adapter?.itemCount ?: 0) > 0 }

        // Line-up: the home side's 4-3-3 in four rows from its goalkeeper, the away side's 4-4-2.
        val lineUp = tabs.first { it.named("LineUpFragment") }
        val home = lineUp.requireView().findViewById<ViewGroup>(R.id.llContainer)
        val away = lineUp.requireView().findViewById<ViewGroup>(R.id.llContainer2)
        waitFor { home.childCount == 4 }
        assertEquals(listOf(1, 4, 3, 3), (0 until home.childCount).map { (home.getChildAt(it) as ViewGroup).childCount })
        assertEquals(listOf(2, 4, 4, 1), (0 until away.childCount).map { (away.getChildAt(it) as ViewGroup).childCount })

        // A player on the pitch opens his details, looked up on the server.
        pager.setCurrentItem(3, false)
        val keeper = (home.getChildAt(0) as ViewGroup).getChildAt(0)
        keeper.findViewById<View>(R.id.player_item).performClick()
        waitFor { lineUp.childFragmentManager.findFragmentByTag("lineup_player_detail")?.view != null }
        val dialog = lineUp.childFragmentManager.findFragmentByTag("lineup_player_detail")!!.requireView()
        waitFor { dialog.findViewById<View>(R.id.stats_container).let { (it as ViewGroup).childCount > 0 } }
        assertEquals(keeper.findViewById<TextView>(R.id.txtName).text.toString(), dialog.findViewById<TextView>(R.id.player_name).text.toString())
    }

    private fun Fragment.named(name: String) = javaClass.simpleName == name

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}

/** The match screen's activity class, or null while it is not in the build. */
@Suppress("UNCHECKED_CAST")
internal fun fixtureDetailsActivity(): Class<Activity>? = try {
    Class.forName("com.example.footballlovers2.activities.FixtureDetailsActivity") as Class<Activity>
} catch (e: ClassNotFoundException) {
    null
}
