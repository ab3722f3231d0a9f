package com.example.footballlovers2.worldcup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.footballlovers2.knockout.data.repository.KnockoutRepositoryProvider
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.BracketUtils
import unnamed.FooterView
import unnamed.HeaderView
import unnamed.KnockoutMapper
import unnamed.MatchCardView
import unnamed.TournamentBracketView

/** The knockout round-swipe board on the shipped bracket: its rounds, its match cards, the final with the third-place match. */
@RunWith(RobolectricTestRunner::class)
class KnockoutRoundsBoardTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun layOut(board: View) {
        board.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        board.layout(0, 0, board.measuredWidth, board.measuredHeight)
    }

    @Test
    fun theBoardShowsEachRoundsMatchesAndTheFinal() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_FootballLiveScores)
        val repository = KnockoutRepositoryProvider.fromAsset(activity)
        val rounds = KnockoutMapper.toRounds(activity, repository.loadKnockout())
        assertEquals(listOf("Round of 16", "Quarter-Finals", "Semi-Finals", "Final"), rounds.map { it.name })

        val board = TournamentBracketView(activity)
        activity.setContentView(board)
        board.rounds = rounds
        layOut(board)

        val cards = (0 until board.childCount).map { board.getChildAt(it) }.filterIsInstance<MatchCardView>()
        assertEquals(8 + 4 + 2, cards.size)
        // the first round and the next one are in view
        val shown = cards.filter { it.visibility == View.VISIBLE }
        assertEquals(12, shown.size)
        assertEquals(listOf("NED", "vs", "USA", "3 - 1", "Khalifa International Stadium"), texts(shown[0]))
        assertTrue(board.height > 0)

        // swiping half way toward the quarter-finals brings the semi-finals in
        board.dragFrac = -0.5f
        layOut(board)
        assertEquals(14, cards.count { it.visibility == View.VISIBLE })

        // the final's column: the final on top, the third-place match under it
        board.dragFrac = 0f
        board.selectedIndex = 3
        layOut(board)
        assertEquals(0, cards.count { it.visibility == View.VISIBLE })
        val header = (0 until board.childCount).map { board.getChildAt(it) }.filterIsInstance<HeaderView>().single()
        val footer = (0 until board.childCount).map { board.getChildAt(it) }.filterIsInstance<FooterView>().single()
        assertEquals(View.VISIBLE, header.visibility)
        assertEquals(View.VISIBLE, footer.visibility)
        assertTrue(texts(header).containsAll(listOf("ARG", "FRA", "3 - 3", "Lusail Stadium")))
        assertTrue(texts(footer).containsAll(listOf("CRO", "MAR", "2 - 1")))
    }

    @Test
    fun aTeamsJourneyFollowsItsTiesToTheFinal() {
        val response = KnockoutRepositoryProvider.fromJson(java.io.File("src/main/assets/knockoutdata.json").readText()).loadKnockout()
        val bracket = KnockoutMapper.toBracket(response)
        assertEquals(listOf("1/8", "1/4", "1/2", "bronze", "final"), bracket.rounds.map { it.name })
        val argentina = 6706L
        val ties = bracket.rounds.flatMap { round -> round.ties.filter { it.homeId == argentina || it.awayId == argentina }.map { round.name to it } }
        assertEquals(listOf("1/8", "1/4", "1/2", "final"), ties.map { it.first })
        assertTrue(ties.all { it.second.winnerId == argentina })
        assertEquals(argentina, BracketUtils.findChampion(bracket)!!.teamId)
    }
}
