/*
 * Runs the General news tab end to end under Robolectric against a StandInServer. It covers the
 * first page of the list, the second page loaded on scroll, an article opened from a row,
 * NewsDetailActivity showing the article passed in its intent, and the error message when the
 * server is down. Views are found by id, or for the list by the type of its adapter. waitFor
 * covers each asynchronous load before the asserts run.
 */
package com.example.footballlovers2.media

import com.example.footballlovers2.UserSteps.currentScreen
import com.example.footballlovers2.UserSteps.findFirst
import com.example.footballlovers2.UserSteps.startAsReturningUser
import com.example.footballlovers2.UserSteps.tapTab
import com.example.footballlovers2.UserSteps.waitFor
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.NewsDetailActivity
import com.example.footballlovers2.ui.news.NewsDetailFragment
import com.google.android.material.tabs.TabLayout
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
import server.StandInServer
import unnamed.ApiClients
import unnamed.NewsAdapter

/** The news list from the server, its next page, and an article opened from it, from the main screen's General tab. */
@RunWith(RobolectricTestRunner::class)
class NewsJobTest {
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

    private fun openNews(): MainActivity = startAsReturningUser().apply { tapTab(R.id.newsFragment2) }

    /** The general news page's list: the one whose adapter is NewsAdapter. */
    private fun MainActivity.newsList(): RecyclerView? =
        findFirst(window.decorView) { it is RecyclerView && it.adapter is NewsAdapter } as RecyclerView?

    @Test
    fun newsListPagesAndOpensAnArticle() {
        val host = openNews()
        waitFor("the news list") { (host.newsList()?.adapter?.itemCount ?: 0) > 0 }
        val list = host.newsList()!!
        // The server has 12 general articles, 10 a page: the first page, newest first.
        assertEquals(10, list.adapter!!.itemCount)
        // The news screen's TabLayout has two tabs.
        assertEquals(2, host.findViewById<TabLayout>(R.id.btn_back).tabCount)

        // Scrolling to the end asks for the second page, which is appended.
        list.scrollToPosition(9)
        // Scrolling past the last row is what asks for page 2.
        list.scrollBy(0, 10_000)
        waitFor("the second page of news") { list.adapter!!.itemCount == 12 }

        // A tap on the first row opens its article in place of the list, the bottom bar hidden.
        list.scrollToPosition(0)
        // After scrolling back to the top, the test waits for the row's holder before using it.
        waitFor("the first row") { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The title is read before the click, so the article can be checked against the row it
        // came from.
        val title = row.findViewById<TextView>(R.id.tv_title).text.toString()
        row.performClick()
        waitFor("the article") { host.currentScreen() is NewsDetailFragment }
        val detail = host.currentScreen() as NewsDetailFragment
        waitFor("the article's view") { detail.view != null }
        // The article shows the row's title, the General label, and a description that begins with
        // that title.
        assertEquals(title, detail.binding.tvTitle.text.toString())
        assertEquals(host.getString(R.string.general_news_label), detail.binding.tvNewsType.text.toString())
        assertTrue(detail.binding.tvDescription.text.startsWith(title))
        // The bottom navigation bar is hidden while the article is open.
        assertEquals(View.GONE, host.findViewById<View>(R.id.bottomNavigation).visibility)
    }

    @Test
    fun articleScreenShowsTheArticleItIsGiven() {
        // The extras carry the whole article; nothing is loaded from the server.
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity::class.java)
            .putExtra("news_title", "Inter agree fee for highly rated midfielder")
            .putExtra("news_description", "The club confirmed the news.")
            .putExtra("news_type", "transfers")
            .putExtra("news_time", "2024-05-01T10:15:00+0000")
        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        // single throws unless the activity hosts exactly one NewsDetailFragment.
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<NewsDetailFragment>().single()
        assertEquals("Inter agree fee for highly rated midfielder", detail.binding.tvTitle.text.toString())
        assertEquals("The club confirmed the news.", detail.binding.tvDescription.text.toString())
        // The type "transfers" is shown as the transfers label rather than as raw text.
        assertEquals(activity.getString(R.string.transfers_news_label), detail.binding.tvNewsType.text.toString())
        // The date and the time are joined by " - "; the exact format is not fixed here.
        assertTrue(detail.binding.tvDateTime.text.toString().contains(" - "))
    }

    @Test
    fun aServerThatDoesNotAnswerEndsInTheErrorState() {
        // The connection goes after the main screen is up; then the tab is opened.
        val host = startAsReturningUser()
        server.stop()
        try {
            host.tapTab(R.id.newsFragment2)
            // The message layout may not exist yet, hence the safe call.
            waitFor("the error message") { host.findViewById<View>(R.id.message_layout)?.visibility == View.VISIBLE }
            assertEquals(host.getString(R.string.media_news_error), host.findViewById<TextView>(R.id.message_text).text.toString())
            // No rows are shown alongside the error.
            assertEquals(0, host.newsList()!!.adapter!!.itemCount)
        } finally {
            // Restarted whatever the outcome, so @After has a server to stop.
            server = StandInServer.start(0)
        }
    }
}
