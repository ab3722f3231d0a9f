package com.example.footballlovers2

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.activities.PlayerDetailsActivity
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.models.Squad
import com.google.android.material.tabs.TabLayout
import com.soccer.football.livescores.news.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import unnamed.AdapterFactory
import unnamed.ApiClients
import unnamed.AppConfig
import unnamed.RemoteConfigClient
import unnamed.SquadListAdapter
import unnamed.TeamItem2

/**
 * The league, team and player screens, opened with the extras their callers put, against the
 * stand-in server: Premier League (152), its table and fixtures; Arsenal (141), its fixtures and
 * squad; a squad player's details. A league or team the server lacks ends in the screens' error and
 * empty states.
 */
@RunWith(RobolectricTestRunner::class)
class LeagueTeamPlayerScreensTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty(ApiClients.BASE_URL_PROPERTY, server.baseUrl())
        // What the remote-settings fetch at the app's start puts there (the shipped default).
        AppConfig.apiToken = RemoteConfigClient.getInstance().getString("api_token")
        // The screens' activities, as the manifest is to register them.
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        listOf(LeagueDetailActivity::class.java, TeamDetailsActivity::class.java, PlayerDetailsActivity::class.java).forEach {
            packageManager.addOrUpdateActivity(ActivityInfo().apply {
                name = it.name
                packageName = RuntimeEnvironment.getApplication().packageName
            })
        }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiClients.BASE_URL_PROPERTY)
    }

    @Test
    fun leagueScreenShowsItsFixturesAndTable() {
        val activity = launch(LeagueDetailActivity::class.java, Intent().apply {
            putExtra("leagueId", 152)
            putExtra("leagueName", "Premier League")
            putExtra("leagueLogo", server.baseUrl() + "logos/league/152.png")
            putExtra("leagueCountryName", 44)
            putExtra("seasonId", 0)
        })
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        settle { tabs.tabCount == 2 && rows(activity, R.id.fixtures_recycler) > 0 }
        assertEquals(listOf("Fixtures", "Table"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(texts(activity).contains("Premier League"))
        assertTrue(texts(activity).contains("Arsenal"))

        activity.findViewById<ViewPager2>(R.id.rv_main).currentItem = 1
        settle { rows(activity, R.id.table_recycler) == 6 }
        val table = activity.findViewById<RecyclerView>(R.id.table_recycler)
        // One table: no group title, first place first.
        val first = table.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1", first.findViewById<TextView>(R.id.tv_position).text.toString())
    }

    @Test
    fun leagueWithGroupsShowsATablePerGroup() {
        val activity = launch(LeagueDetailActivity::class.java, Intent().apply {
            putExtra("leagueId", 3)
            putExtra("leagueName", "UEFA Champions League")
        })
        activity.findViewById<ViewPager2>(R.id.rv_main).let { pager -> settle { pager.adapter!!.itemCount == 2 }; pager.currentItem = 1 }
        settle { rows(activity, R.id.table_recycler) == 10 }
        val rows = (activity.findViewById<RecyclerView>(R.id.table_recycler).adapter as AdapterFactory).rows
            .map { if (it is TeamItem2) it.teamName else it }
        assertEquals(
            listOf(
                "Group A", "Arsenal", "Bayern Munich", "Inter", "Real Madrid",
                "Group B", "Borussia Dortmund", "Barcelona", "Liverpool", "Paris Saint-Germain",
            ),
            rows,
        )
    }

    @Test
    fun leagueTheServerLacksEndsInTheErrorStates() {
        val activity = launch(LeagueDetailActivity::class.java, Intent().apply {
            putExtra("leagueId", 999)
            putExtra("leagueName", "Nowhere League")
        })
        settle { activity.findViewById<View>(R.id.error_layout)?.visibility == View.VISIBLE }
        activity.findViewById<ViewPager2>(R.id.rv_main).currentItem = 1
        settle { rows(activity, R.id.table_recycler) == 1 }
        assertTrue(texts(activity).contains(activity.getString(R.string.something_went_wrong)))
    }

    @Test
    fun teamScreenShowsItsFixturesAndSquadAndOpensAPlayer() {
        val team = launch(TeamDetailsActivity::class.java, Intent().apply {
            putExtra("teamId", 141)
            putExtra("teamName", "Arsenal")
            putExtra("teamLogo", server.baseUrl() + "badges/141.png")
            putExtra("teamCountryName", 44)
        })
        settle { rows(team, R.id.rv_fixtures) > 0 }
        val tabs = team.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Fixtures", "Table", "Squad"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Arsenal's league and cup fixtures, each with both sides.
        assertTrue(texts(team).containsAll(listOf("Arsenal", "Tottenham Hotspur", "Real Madrid")))

        team.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        settle { rows(team, R.id.squad_recycler) > 0 }
        val squad = team.findViewById<RecyclerView>(R.id.squad_recycler)
        assertEquals("Goalkeepers", (squad.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        squad.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(team).nextStartedActivity
        assertEquals(PlayerDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("Kevin Jensen", (opened.getSerializableExtra("squad_data") as Squad).playerName)
    }

    @Test
    fun playerScreenShowsThePlayerAndHisSeason() {
        val team = launch(TeamDetailsActivity::class.java, Intent().apply {
            putExtra("teamId", 141)
            putExtra("teamName", "Arsenal")
        })
        team.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        settle { rows(team, R.id.squad_recycler) > 0 }
        val squad = team.findViewById<RecyclerView>(R.id.squad_recycler)
        // The first forward: Hugo Costa, number 9.
        val forward = SquadListAdapter.squadRows((squad.adapter as SquadListAdapter).items).indexOf("Forwards") + 1
        squad.scrollToPosition(forward)
        settle { squad.findViewHolderForAdapterPosition(forward) != null }
        squad.findViewHolderForAdapterPosition(forward)!!.itemView.performClick()
        val intent = shadowOf(team).nextStartedActivity

        val player = launch(PlayerDetailsActivity::class.java, intent)
        settle { player.findViewById<View>(R.id.stats_layout)?.visibility == View.VISIBLE }
        assertEquals("Hugo Costa", player.findViewById<TextView>(R.id.player_name).text.toString())
        assertEquals("England", player.findViewById<TextView>(R.id.country).text.toString())
        assertEquals("Forwards", player.findViewById<TextView>(R.id.tv_position).text.toString())
        // His goals are the ones the fixtures in the server's data give him.
        assertTrue(player.findViewById<TextView>(R.id.tv_goals).text.toString().toInt() >= 1)
    }

    @Test
    fun teamTheServerLacksEndsInTheEmptyStates() {
        val team = launch(TeamDetailsActivity::class.java, Intent().apply {
            putExtra("teamId", 999999)
            putExtra("teamName", "Nobody FC")
        })
        team.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        settle { team.findViewById<View>(R.id.empty_layout)?.visibility == View.VISIBLE }
        assertEquals(0, rows(team, R.id.rv_fixtures))
        assertNotNull(team.findViewById(R.id.empty_layout))
    }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T {
        intent.component = ComponentName(RuntimeEnvironment.getApplication(), type)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper (and lets the server answer) until [done] or about ten seconds pass. */
    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("the screen did not settle")
    }

    private fun rows(activity: Activity, id: Int): Int =
        activity.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
