/*
 * Drives the Highlights tab end to end under Robolectric against a StandInServer. It covers the
 * first page, the next page loaded on scroll, a league page opened from the teams pager, searches
 * with and without results, a failed load, and the two ways HighlightsViewActivity handles a link.
 * Each test starts MainActivity as a returning user, then uses waitFor to let the asynchronous
 * loads finish before asserting on views and on the activity-scoped HighlightsViewModel. @Before
 * points ApiClients at the server through a system property; @After stops the server and clears
 * the property, so each test gets a fresh server.
 */
package com.example.footballlovers2.media

import com.example.footballlovers2.UserSteps.currentScreen
import com.example.footballlovers2.UserSteps.startAsReturningUser
import com.example.footballlovers2.UserSteps.tapTab
import com.example.footballlovers2.UserSteps.waitFor
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.activities.HighlightsViewActivity
import com.example.footballlovers2.activities.MainActivity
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
import unnamed.HighlightSuccessState
import unnamed.HighlightsAdapter
import unnamed.HighlightsViewModel
import unnamed.TeamsPagerAdapter

/** From the main screen's Highlights tab: the list and its next page, a league's videos, search, and playing one. */
@RunWith(RobolectricTestRunner::class)
class HighlightsJobTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        // Set before any screen opens, because the API clients read their base URL through this
        // property.
        System.setProperty(ApiClients.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        // Cleared so that a later test class does not reach a server that has stopped.
        System.clearProperty(ApiClients.BASE_URL_PROPERTY)
    }

    private fun open(): MainActivity = startAsReturningUser().apply { tapTab(R.id.highlightsFragment) }

    private fun MainActivity.screen(): View = currentScreen().requireView()

    private fun MainActivity.screenName(): String = currentScreen().javaClass.simpleName

    /**
     * The HighlightsViewModel scoped to the activity; the tests read currentPage, highlightGroups
     * and searchState from it.
     */
    private fun MainActivity.viewModel() = ViewModelProvider(this)[HighlightsViewModel::class.java]

    private fun View.list(id: Int): RecyclerView = findViewById(id)

    /**
     * The cast throws if a list has any other adapter, which fails the test at the point of use.
     */
    private fun RecyclerView.videos(): HighlightsAdapter = adapter as HighlightsAdapter

    @Test
    fun listPagesAndOpensALeague() {
        val host = open()
        // The adapter may not be attached yet, so a missing adapter counts as zero items instead
        // of failing.
        waitFor("the highlights list") { (host.screen().list(R.id.highlights_list).adapter?.itemCount ?: 0) > 0 }
        val list = host.screen().list(R.id.highlights_list)
        // Page 1 of the server's feed (10 a page), newest first; the second page holds the rest,
        // less the "Trending" and "Mixed" collections.
        assertEquals(10, list.videos().itemCount)
        // The content layout is shown once data arrives; the error test checks the opposite.
        assertEquals(View.VISIBLE, host.screen().findViewById<View>(R.id.content_layout).visibility)
        val pager = host.screen().findViewById<ViewPager2>(R.id.teams_pager)
        // The leagues pager lists exactly these five leagues, in this order.
        val teams = pager.adapter as TeamsPagerAdapter
        assertEquals(listOf("Premier League", "La Liga", "Bundesliga", "Serie A", "Ligue 1"), teams.items.map { it.name })

        // Jumping to the last row and then scrolling past it is what makes the list ask for page
        // 2.
        list.scrollToPosition(9)
        list.scrollBy(0, 10_000)
        // The 10 items of the first page plus 7 from the second give 17.
        waitFor("the second page of highlights") { list.videos().itemCount == 17 }
        assertTrue(list.videos().items.none { it.league == "Trending" || it.league == "Mixed" })
        // The view model now counts page 2 as loaded.
        assertEquals(2, host.viewModel().currentPage)

        // A tap on the first league's page opens its videos (the interstitial stand-in has no ad).
        val first = teams.items[0].name
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the league
        // page's view holder is found there.
        val pages = pager.getChildAt(0) as RecyclerView
        waitFor("the first league page") { pages.findViewHolderForAdapterPosition(0) != null }
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The fragment is matched by class name, so renaming it breaks this wait.
        waitFor("the league's highlights") { host.screenName() == "PriorityTeamsHighlightsFragment" }
        val league = host.screen().list(R.id.recycler_view)
        waitFor("the league's videos") { (league.adapter?.itemCount ?: 0) > 0 }
        // The league page uses the league's name as its title.
        assertEquals(first, host.screen().findViewById<TextView>(R.id.title_view).text.toString())
        assertTrue(league.videos().items.all { it.league == first })
        // The league page shows exactly the group the view model built for that league, no more
        // and no less.
        assertEquals(host.viewModel().highlightGroups[first]!!.size, league.videos().itemCount)
    }

    @Test
    fun searchFindsAVideoAndPlaysIt() {
        val host = open()
        waitFor("the highlights list") { (host.screen().list(R.id.highlights_list).adapter?.itemCount ?: 0) > 0 }
        // The footer view is the way into search.
        host.screen().findViewById<View>(R.id.footer_view).performClick()
        waitFor("the highlights search") { host.screenName() == "SearchHighlightsFragment" }
        // Setting the text is enough to start the search; no submit action is performed.
        host.screen().findViewById<EditText>(R.id.search_et).setText("Inter")
        val results = host.screen().list(R.id.recycler_view)
        waitFor("the search results") { (results.adapter?.itemCount ?: 0) > 0 }
        // Compared as sets, because the row order is checked separately below.
        assertEquals(setOf("Inter vs Napoli - Highlights", "Inter vs Juventus - Highlights"), results.videos().items.map { it.title }.toSet())

        waitFor("the first result row") { results.findViewHolderForAdapterPosition(0) != null }
        val row = results.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Inter vs Napoli - Highlights", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.performClick()
        // The click starts HighlightsViewActivity; Robolectric records the intent instead of
        // launching it, and the test reads it back here.
        val play = shadowOf(host).nextStartedActivity
        assertEquals(HighlightsViewActivity::class.java.name, play.component!!.className)
        // The row passes the video's short link in the highlight_url extra.
        assertEquals("https://youtu.be/hlVideo0012", play.getStringExtra("highlight_url"))

        // The player screen plays it by its video id (in a browser tab) and closes behind it.
        val player = Robolectric.buildActivity(HighlightsViewActivity::class.java, play).setup().get()
        // For a YouTube link the player screen hands off at once: it starts a VIEW intent on the
        // watch page and finishes.
        val watch = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, watch.action)
        // The id from the short link reappears as the v parameter of the watch page.
        assertEquals("https://www.youtube.com/watch?v=hlVideo0012", watch.dataString)
        assertTrue(player.isFinishing)
    }

    @Test
    fun aSearchWithNoMatchShowsItsEmptyMessage() {
        val host = open()
        waitFor("the highlights list") { (host.screen().list(R.id.highlights_list).adapter?.itemCount ?: 0) > 0 }
        host.screen().findViewById<View>(R.id.footer_view).performClick()
        waitFor("the highlights search") { host.screenName() == "SearchHighlightsFragment" }
        // A query that matches no video on the server.
        host.screen().findViewById<EditText>(R.id.search_et).setText("Curling")
        val empty = host.screen().findViewById<TextView>(R.id.empty_view)
        // The expected text is the string resource formatted with the query.
        val message = host.getString(R.string.media_search_no_results, "Curling")
        // An empty result is reported as success with no rows, not as an error, so the wait needs
        // both the success state and the message text.
        waitFor("the no-results message") { host.viewModel().searchState.value is HighlightSuccessState && empty.text.toString() == message }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(0, host.screen().list(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun aServerThatDoesNotAnswerEndsInTheErrorState() {
        // The connection goes after the main screen is up; then the tab is opened.
        val host = startAsReturningUser()
        // Stopped after the main screen is up, so only the tab's own load fails.
        server.stop()
        try {
            host.tapTab(R.id.highlightsFragment)
            waitFor("the error state") { host.screen().findViewById<View>(R.id.error_layout).visibility == View.VISIBLE }
            assertEquals(View.GONE, host.screen().findViewById<View>(R.id.content_layout).visibility)
            // Only requires that some error text is shown; its exact wording is not fixed here.
            assertTrue(host.screen().findViewById<TextView>(R.id.error_message).text.isNotEmpty())
        } finally {
            // A new server is started whatever the outcome, so @After has one to stop; the
            // property is not updated to the new server's URL.
            server = StandInServer.start(0)
        }
    }

    @Test
    fun aPageLinkOpensInTheWebView() {
        // A link to a page on the server rather than to a video.
        val intent = Intent(RuntimeEnvironment.getApplication(), HighlightsViewActivity::class.java)
            .putExtra("highlight_url", server.baseUrl() + "highlights?query=Inter")
        val player = Robolectric.buildActivity(HighlightsViewActivity::class.java, intent).setup().get()
        // Unlike a video link, this one is loaded into the WebView with the loading view up, and
        // the activity stays open.
        assertEquals(server.baseUrl() + "highlights?query=Inter", shadowOf(player.binding.webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, player.binding.loadingView.visibility)
        assertTrue(!player.isFinishing)
    }
}
