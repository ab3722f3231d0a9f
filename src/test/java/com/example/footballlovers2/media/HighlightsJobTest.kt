package com.example.footballlovers2.media

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.footballlovers2.activities.HighlightsViewActivity
import com.example.footballlovers2.ui.highlights.HighlightsFragment
import com.example.footballlovers2.ui.highlights.PriorityTeamsHighlightsFragment
import com.example.footballlovers2.ui.highlights.SearchHighlightsFragment
import com.soccer.football.livescores.news.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import unnamed.ApiClients

/** Job 7: the highlights list and its next page, a league's videos, search, and playing one. */
@RunWith(RobolectricTestRunner::class)
class HighlightsJobTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty(ApiClients.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiClients.BASE_URL_PROPERTY)
    }

    private fun open(): MediaTestHost {
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaTestHost::class.java)
            .putExtra("start", R.id.highlightsFragment)
        return Robolectric.buildActivity(MediaTestHost::class.java, intent).setup().get()
    }

    private fun MediaTestHost.current() = navHost.childFragmentManager.primaryNavigationFragment

    @Test
    fun listPagesAndOpensALeague() {
        val host = open()
        val highlights = host.current() as HighlightsFragment
        waitUntil { highlights.highlightsAdapter.itemCount > 0 }
        // Page 1 of the server's feed (10 a page), newest first; the second page holds the rest,
        // less the "Trending" and "Mixed" collections.
        assertEquals(10, highlights.highlightsAdapter.itemCount)
        assertEquals(View.VISIBLE, highlights.binding.contentLayout.visibility)
        val leagues = highlights.teamsAdapter.items.map { it.name }
        assertEquals(listOf("Premier League", "La Liga", "Bundesliga", "Serie A", "Ligue 1"), leagues)

        val list = highlights.binding.highlightsList
        list.scrollToPosition(9)
        list.scrollBy(0, 10_000)
        waitUntil { highlights.highlightsAdapter.itemCount == 17 }
        assertTrue(highlights.highlightsAdapter.items.none { it.league == "Trending" || it.league == "Mixed" })
        assertEquals(2, highlights.highlightsViewModel.currentPage)

        // A tap on the first league's page opens its videos (the interstitial stand-in has no ad).
        val first = highlights.teamsAdapter.items[0].name
        waitUntil { highlights.binding.teamsPager.getChildAt(0) != null }
        val pages = highlights.binding.teamsPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        waitUntil { pages.findViewHolderForAdapterPosition(0) != null }
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { host.current() is PriorityTeamsHighlightsFragment }
        val league = host.current() as PriorityTeamsHighlightsFragment
        waitUntil { league.adapter.itemCount > 0 }
        assertEquals(first, league.binding.titleView.text.toString())
        assertTrue(league.adapter.items.all { it.league == first })
        assertEquals(2, league.adapter.itemCount)
    }

    @Test
    fun searchFindsAVideoAndPlaysIt() {
        val host = open()
        val highlights = host.current() as HighlightsFragment
        waitUntil { highlights.highlightsAdapter.itemCount > 0 }
        highlights.binding.footerView.performClick()
        waitUntil { host.current() is SearchHighlightsFragment }
        val search = host.current() as SearchHighlightsFragment
        waitUntil { search.view != null }
        search.binding.searchEt.setText("Inter")
        waitUntil { search.adapter.itemCount > 0 }
        assertEquals(setOf("Inter vs Napoli - Highlights", "Inter vs Juventus - Highlights"), search.adapter.items.map { it.title }.toSet())

        val list = search.binding.recyclerView
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Inter vs Napoli - Highlights", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.findViewById<View>(R.id.tv_title).let { (it.parent as View).performClick() }
        val play = shadowOf(host).nextStartedActivity
        assertEquals(HighlightsViewActivity::class.java.name, play.component!!.className)
        assertEquals("https://youtu.be/hlVideo0012", play.getStringExtra("highlight_url"))

        // The player screen opens the video by its id and closes itself.
        val player = Robolectric.buildActivity(HighlightsViewActivity::class.java, play).setup().get()
        val watch = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, watch.action)
        assertEquals("https://www.youtube.com/watch?v=hlVideo0012", watch.dataString)
        assertTrue(player.isFinishing)
    }

    @Test
    fun aSearchWithNoMatchShowsItsEmptyMessage() {
        val host = open()
        val highlights = host.current() as HighlightsFragment
        waitUntil { highlights.highlightsAdapter.itemCount > 0 }
        highlights.binding.footerView.performClick()
        waitUntil { host.current() is SearchHighlightsFragment }
        val search = host.current() as SearchHighlightsFragment
        waitUntil { search.view != null }
        search.binding.searchEt.setText("Curling")
        waitUntil { search.viewModel.searchState.value is unnamed.HighlightSuccessState && search.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(0, search.adapter.itemCount)
        assertEquals(host.getString(R.string.media_search_no_results, "Curling"), search.binding.emptyView.text.toString())
    }

    @Test
    fun aServerThatDoesNotAnswerEndsInTheErrorState() {
        server.stop()
        val host = open()
        val highlights = host.current() as HighlightsFragment
        waitUntil { highlights.binding.errorLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, highlights.binding.contentLayout.visibility)
        assertTrue(highlights.binding.errorMessage.text.isNotEmpty())
        server = StandInServer.start(0)
    }
}
