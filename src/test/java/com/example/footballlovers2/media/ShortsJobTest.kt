package com.example.footballlovers2.media

import com.example.footballlovers2.UserSteps.currentScreen
import com.example.footballlovers2.UserSteps.findFirst
import com.example.footballlovers2.UserSteps.startAsReturningUser
import com.example.footballlovers2.UserSteps.tapTab
import com.example.footballlovers2.UserSteps.waitFor
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.events.ShortsDataEvent
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import unnamed.ApiClients
import unnamed.HighlightsRepository
import unnamed.ShortsFeedAdapter
import unnamed.ShortsPlayerManager
import unnamed.ShortsViewModel

/** From the main screen's Shorts tab: the feed plays its current video and pages through the server's reels. */
@RunWith(RobolectricTestRunner::class)
class ShortsJobTest {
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

    private fun open(): MainActivity = startAsReturningUser().apply { tapTab(R.id.shortsFragment) }

    @Test
    fun feedPlaysAndPagesThroughTheReels() {
        val host = open()
        val pager = host.currentScreen().requireView().findViewById<ViewPager2>(R.id.view_pager)
        waitFor("the reels") { (pager.adapter?.itemCount ?: 0) > 0 }
        // The first page of 12 reels, 10 a page, without ad slots (the ad stand-in loads none).
        assertEquals(10, pager.adapter!!.itemCount)
        // The page in view plays its reel's clip from the server, read through the shorts' media cache
        // (the adapter keeps one player, made anew each time a page is attached).
        val adapter = pager.adapter as ShortsFeedAdapter
        waitFor("the clip ready to play") { adapter.player?.playbackState == Player.STATE_READY }
        val player = adapter.player!!
        assertNotNull(findFirst(pager) { it is PlayerView && it.player === player })
        assertEquals(server.baseUrl() + "videos/reels/1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(true, player.playWhenReady)
        assertNotNull(ShortsPlayerManager.preloader)

        // Near the end of what is loaded, the next page is asked for and appended.
        pager.setCurrentItem(7, false)
        waitFor("the second page of reels") { pager.adapter!!.itemCount == 12 }
        assertEquals(2, ViewModelProvider(host.currentScreen())[ShortsViewModel::class.java].currentPage)
        assertEquals(View.GONE, host.findViewById<View>(R.id.message_view).visibility)
    }

    @Test
    fun aServerThatDoesNotAnswerEndsInTheErrorState() {
        // The connection goes after the main screen is up; then the tab is opened.
        val host = startAsReturningUser()
        server.stop()
        try {
            host.tapTab(R.id.shortsFragment)
            val message = host.findViewById<TextView>(R.id.message_view)
            waitFor("the error message") { message.visibility == View.VISIBLE }
            assertEquals(host.getString(R.string.media_shorts_error), message.text.toString())
            assertEquals(View.GONE, host.findViewById<View>(R.id.progress).visibility)
        } finally {
            server = StandInServer.start(0)
        }
    }

    @Test
    fun theViewModelPagesThroughTheReelsOnce() {
        val vm = ShortsViewModel(HighlightsRepository(ApiClients.backendApi()))
        vm.loadShorts(vm.currentPage)
        waitFor("the first page of reels") { vm.shortsState.value is ShortsDataEvent }
        assertEquals(10, (vm.shortsState.value as ShortsDataEvent).items.size)
        assertEquals(2, vm.pageSize)
        vm.loadShorts(vm.currentPage + 1)
        waitFor("the second page of reels") { (vm.shortsState.value as ShortsDataEvent).items.size == 12 }
        // A new collector gets every video once, in the server's order.
        val delivered = runBlocking { vm.shortsFlow.first() }
        assertEquals((1..12).map { "rl%04d".format(it) }, delivered.map { it.shortcode })
        // Past the last page nothing more is asked for.
        vm.loadShorts(vm.currentPage + 1)
        waitFor("the page past the last") { vm.currentPage == 3 }
        vm.loadShorts(vm.currentPage + 1)
        assertEquals(12, (vm.shortsState.value as ShortsDataEvent).items.size)
    }
}
