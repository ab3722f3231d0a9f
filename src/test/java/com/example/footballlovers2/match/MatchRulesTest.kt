/*
 * Checks the rules behind the match screen. ApiFootballMapper turns the raw fixture JSON, which
 * holds goals, cards and substitutions as separate lists, into one event list ordered by minute.
 * MatchStatusHelper words the header's status, and TimelineAdapter shows a minute apart from its
 * stoppage time. TeamLineup lays a formation out as pitch rows, and FixtureDetailsActivity picks
 * the tab to open from the position in its intent. Most tests only feed JSON through Gson and the
 * mapper; the timeline and tab tests run real views under Robolectric, so they need the app theme
 * and an idle main looper.
 */
package com.example.footballlovers2.match

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.data.mapper.ApiFootballMapper
import com.example.footballlovers2.data.remote.dto.fixtureDetail.FixtureDetailsResponse
import com.example.footballlovers2.ui.fixturedetails.MainFragment
import com.google.gson.Gson
import com.soccer.football.livescores.news.R
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FixtureIntents
import unnamed.LineupPlayer
import unnamed.MatchStatusHelper
import unnamed.TeamLineup
import unnamed.TimelineAdapter

/** The rules the match screen rests on. */
@RunWith(RobolectricTestRunner::class)
class MatchRulesTest {

    /**
     * The events are out of order on purpose. The away goal at 12 comes after the home goal at
     * 45+2, and a card and a substitution share minute 47. The mapper must therefore sort the
     * events rather than keep the input order.
     */
    private val details = """
        [{"match_id":"7","match_hometeam_id":"1","match_awayteam_id":"2",
          "goalscorer":[{"time":"45+2","home_scorer":"Home Nine","score":"1 - 0"},
                        {"time":"12","away_scorer":"Away Ten","score":"0 - 1"}],
          "cards":[{"time":"47","home_fault":"Home Four","card":"yellow card"},
                   {"time":"90+3'","away_fault":"Away Five","card":"red card"}],
          "substitutions":{"home":[{"time":"47","substitution":"Home Seven | Home Sixteen"}]}}]
    """.trimIndent()

    /**
     * Parses the JSON with Gson and maps it each time it is called; the !! fails the test at once
     * if the mapper gives no event list.
     */
    private fun events() = ApiFootballMapper.toFixtureDetailsResponse(
        Gson().fromJson(details, FixtureDetailsResponse::class.java)
    ).data.events!!

    @Test
    fun eventsRunByMinuteWithStoppageTimeThenGoalsCardsSubstitutions() {
        // By minute, then stoppage time: 45+2 after the 12th minute, and at 47 the card, then the
        // substitution.
        assertEquals(
            listOf("Away Ten", "Home Nine", "Home Four", "Home Seven", "Away Five"),
            events().map { it.player_name }
        )
        // The minute drops stoppage time: 45+2 counts as 45 and 90+3' as 90.
        assertEquals(listOf(12, 45, 47, 47, 90), events().map { it.minute })
        // Stoppage time goes into extra_minute, which is null for plain times: 2 for the goal and
        // 3 for the red card, whose time ends in an apostrophe.
        assertEquals(listOf(null, 2, null, null, 3), events().map { it.extra_minute })
    }

    @Test
    fun firstHalfStoppageTimeComesBeforeTheSecondHalf() {
        // A goal at 45+3 and a card at 46. Ordering by 45 plus 3, which is 48, would put the goal
        // after the card, and this test rules that out.
        val match = """
            [{"match_id":"8","match_hometeam_id":"1","match_awayteam_id":"2",
              "goalscorer":[{"time":"45+3","home_scorer":"Home Nine","score":"1 - 0"}],
              "cards":[{"time":"46","away_fault":"Away Five","card":"yellow card"}]}]
        """.trimIndent()
        val events = ApiFootballMapper.toFixtureDetailsResponse(
            Gson().fromJson(match, FixtureDetailsResponse::class.java)
        ).data.events!!
        assertEquals(listOf("Home Nine", "Away Five"), events.map { it.player_name })
    }

    @Test
    fun liveMatchShowsItsMinute() {
        // The header's status for a live match (flag "1"): the minute, half time at status 4.
        assertEquals("67'", MatchStatusHelper.formatMinute(2, "67", "1"))
        // In the header, stoppage time is left off, so 45+2 shows as 45'.
        assertEquals("45'", MatchStatusHelper.formatMinute(2, "45+2", "1"))
        // Status 4 gives HT, whatever the time text and the flag say.
        assertEquals("HT", MatchStatusHelper.formatMinute(4, "Half Time", "0"))
        // Status 5 gives an empty string, even though the time text reads Finished.
        assertEquals("", MatchStatusHelper.formatMinute(5, "Finished", "0"))
    }

    @Test
    fun timelineShowsTheMinuteWithItsStoppageTime() {
        // The rows are inflated from this context, so the app theme must be set on it first.
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.Theme_FootballLiveScores)
        // The items list is filled directly with no notify call, because the test drives
        // onCreateViewHolder and onBindViewHolder itself.
        val adapter = TimelineAdapter(context, null)
        adapter.items.addAll(events())
        val parent = FrameLayout(context)

        // Creates a fresh holder for each position, so nothing from an earlier bind can linger in
        // the views under check.
        fun bound(position: Int): View {
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            return holder.itemView
        }

        // Position 1 is the 45+2 goal, second after sorting; its stoppage time shows in its own
        // view next to the minute.
        val goal = bound(1)
        assertEquals("45", goal.findViewById<TextView>(R.id.textView13).text.toString())
        assertEquals("+2", goal.findViewById<TextView>(R.id.tvTimeAtTimeline).text.toString())
        assertEquals(View.VISIBLE, goal.findViewById<View>(R.id.tvTimeAtTimeline).visibility)
        assertEquals(context.getString(R.string.goal), goal.findViewById<TextView>(R.id.tvEventText1).text.toString())

        // Position 0 is the goal at 12, which has no extra minute, so the stoppage view is GONE
        // rather than empty.
        val early = bound(0)
        assertEquals("12", early.findViewById<TextView>(R.id.textView13).text.toString())
        assertEquals(View.GONE, early.findViewById<View>(R.id.tvTimeAtTimeline).visibility)
    }

    @Test
    fun formationGivesThePitchRowsFromTheGoalkeeper() {
        // Eleven players numbered 1 to 11 in list order; the first in the list is taken as the
        // goalkeeper.
        val eleven = ArrayList((1..11).map { LineupPlayer("P$it", it, it, null) })
        fun rows(formation: String?) = TeamLineup("Team", formation, eleven).pitchRows()
        // The goalkeeper row comes first, then one row for each number in the formation, so 4-3-3
        // gives rows of 1, 4, 3 and 3.
        assertEquals(listOf(1, 4, 3, 3), rows("4-3-3").map { it.size })
        assertEquals(listOf(1, 4, 2, 3, 1), rows("4-2-3-1").map { it.size })
        // The first row holds only P1. With 3-3-3 the rows cover 1 + 3 + 3 + 3 = 10 players, so
        // the eleventh lands in the last row and makes it 4.
        assertEquals(listOf("P1"), rows("4-4-2").first().map { it.name })
        // Players beyond the formation go to its last row; without a formation all share one row.
        assertEquals(listOf(1, 3, 3, 4), rows("3-3-3").map { it.size })
        assertEquals(listOf(11), rows(null).map { it.size })
    }

    @Test
    fun frgPositionPicksTheOpeningTab() {
        // 3 opens the line-up; any other non-zero position opens head-to-head.
        assertEquals(3, openingTab(3))
        assertEquals(1, openingTab(2))
        assertEquals(1, openingTab(4))
        // Position 0 leaves the pager on its first tab.
        assertEquals(0, openingTab(0))
    }

    /** The tab shown first when the match screen opens from the intent Home sends for a tab. */
    private fun openingTab(position: Int): Int {
        val intent = FixtureIntents.matchIntent(RuntimeEnvironment.getApplication(), 1000003, null, position)
        // setup() takes the activity through create, start and resume. The looper is then idled so
        // that posted fragment transactions, and the pager's choice of tab, have run before the
        // pager is read.
        val activity = Robolectric.buildActivity(FixtureDetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // MainFragment sits inside the navigation host, so it is looked for among the primary
        // navigation fragment's children; first throws if it is not there.
        val main = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.first { it is MainFragment }
        return main.requireView().findViewById<ViewPager>(R.id.pager).currentItem
    }
}
