package com.example.footballlovers2.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.activities.SearchActivity
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.soccer.football.livescores.news.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 9 through the search screen: two texts find their teams and leagues in the onboarding
 * database, a text that matches nothing leaves "No results", and a team opens its team screen.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    @Test
    fun searchFindsTeamsAndLeaguesAndOpensATeam() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val field = activity.findViewById<EditText>(R.id.search_edit_text)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)

        // Before any search the teams page lists every team.
        settle(activity) { "Arsenal" in it && "Manchester City" in it }

        field.setText("man")
        val teams = settle(activity) { "Manchester City" in it && "Arsenal" !in it }
        assertTrue("Manchester United" in teams)

        pager.currentItem = 1
        field.setText("liga")
        val leagues = settle(activity) { "La Liga" in it && "Premier League" !in it }
        assertTrue("Bundesliga" in leagues)

        field.setText("zzqx")
        val none = settle(activity) { "No results" in it && "La Liga" !in it }
        assertFalse("Manchester City" in none)

        pager.currentItem = 0
        field.setText("Arsenal")
        settle(activity) { "Arsenal" in it && "Chelsea" !in it }
        val list = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<RecyclerView>(R.id.results_list)
        list.getChildAt(0).performClick()
        var started: android.content.Intent? = null
        repeat(200) {
            if (started == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
                started = shadowOf(activity).nextStartedActivity
            }
        }
        assertEquals(TeamDetailsActivity::class.java.name, started!!.component!!.className)
        assertEquals(80, started!!.getIntExtra("teamId", 0))
        assertEquals("Arsenal", started!!.getStringExtra("teamName"))
    }

    /** Runs the main looper while the background work goes on, until the shown texts pass. */
    private fun settle(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        var shown = emptyList<String>()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shown = texts(activity.window.decorView)
            if (done(shown)) return shown
            Thread.sleep(10)
        }
        throw AssertionError("the screen shows $shown")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
