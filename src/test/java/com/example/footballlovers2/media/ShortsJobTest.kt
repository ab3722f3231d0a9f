package com.example.footballlovers2.media

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.events.ShortsDataEvent
import com.example.footballlovers2.events.ShortsErrorEvent
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import server.StandInServer
import unnamed.ApiClients
import unnamed.HighlightsRepository
import unnamed.ShortsPlayerManager
import unnamed.ShortsViewModel

/** Job 8: the shorts feed plays its current video and pages through the server's reels. */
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

    private fun open(): MediaTestHost {
        assumeInBuild("com.example.footballlovers2.ui.shorts.ShortsFragment")
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaTestHost::class.java)
            .putExtra("start", R.id.shortsFragment)
        return Robolectric.buildActivity(MediaTestHost::class.java, intent).setup().get()
    }

    private fun MediaTestHost.shortsFragment() = navHost.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun feedPlaysAndPagesThroughTheReels() {
        val host = open()
        val pager = host.shortsFragment().requireView().findViewById<ViewPager2>(R.id.view_pager)
        waitUntil { (pager.adapter?.itemCount ?: 0) > 0 }
        // The first page of 12 reels, 10 a page, without ad slots (the ad stand-in loads none).
        assertEquals(10, pager.adapter!!.itemCount)
        // The page in view has its player, reading through the shorts' media cache.
        waitUntil { (pager.findFirst { it is PlayerView && it.player != null }) != null }
        assertNotNull(ShortsPlayerManager.preloader)

        // Near the end of what is loaded, the next page is asked for and appended.
        pager.setCurrentItem(7, false)
        waitUntil { pager.adapter!!.itemCount == 12 }
        assertEquals(2, ViewModelProvider(host.shortsFragment())[ShortsViewModel::class.java].currentPage)
        assertEquals(View.GONE, host.findViewById<View>(R.id.message_view).visibility)
    }

    @Test
    fun aServerThatDoesNotAnswerEndsInTheErrorState() {
        server.stop()
        try {
            val host = open()
            val message = host.findViewById<TextView>(R.id.message_view)
            waitUntil { message.visibility == View.VISIBLE }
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
        waitUntil { vm.shortsState.value is ShortsDataEvent }
        assertEquals(10, (vm.shortsState.value as ShortsDataEvent).items.size)
        assertEquals(2, vm.pageSize)
        vm.loadShorts(vm.currentPage + 1)
        waitUntil { (vm.shortsState.value as ShortsDataEvent).items.size == 12 }
        // A new collector gets every video once, in the server's order.
        val delivered = runBlocking { vm.shortsFlow.first() }
        assertEquals((1..12).map { "rl%04d".format(it) }, delivered.map { it.shortcode })
        // Past the last page nothing more is asked for.
        vm.loadShorts(vm.currentPage + 1)
        waitUntil { vm.currentPage == 3 }
        vm.loadShorts(vm.currentPage + 1)
        assertEquals(12, (vm.shortsState.value as ShortsDataEvent).items.size)
    }

    @Test
    fun aFailedFirstPageIsTheErrorEvent() {
        server.stop()
        try {
            val vm = ShortsViewModel(HighlightsRepository(ApiClients.backendApi()))
            vm.loadShorts(1)
            waitUntil { vm.shortsState.value is ShortsErrorEvent }
            assertTrue(vm.shortsList.isEmpty())
        } finally {
            server = StandInServer.start(0)
        }
    }
}
