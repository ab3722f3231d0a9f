package com.example.footballlovers2.media

import android.content.Intent
import android.view.View
import com.example.footballlovers2.models.reels.ShortsFeedItem
import com.example.footballlovers2.ui.shorts.ShortsFragment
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
import server.StandInServer
import unnamed.ApiClients
import unnamed.ShortsPlayerManager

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
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaTestHost::class.java)
            .putExtra("start", R.id.shortsFragment)
        return Robolectric.buildActivity(MediaTestHost::class.java, intent).setup().get()
    }

    @Test
    fun feedPlaysAndPagesThroughTheReels() {
        val host = open()
        val shorts = host.navHost.childFragmentManager.primaryNavigationFragment as ShortsFragment
        waitUntil { shorts.binding.viewPager.adapter != null && shorts.adapter.itemCount > 0 }
        // The first page of 12 reels, 10 a page, without ad slots (the ad stand-in loads none).
        assertEquals(10, shorts.adapter.itemCount)
        assertTrue(shorts.adapter.items.all { it is ShortsFeedItem.Video })
        // The page in view has its player.
        waitUntil { shorts.adapter.player != null }
        assertNotNull(ShortsPlayerManager.preloader)

        // Near the end of what is loaded, the next page is asked for and appended.
        shorts.binding.viewPager.setCurrentItem(7, false)
        waitUntil { shorts.adapter.itemCount == 12 }
        assertEquals(2, shorts.viewModel.currentPage)
        val captions = shorts.adapter.items.map { (it as ShortsFeedItem.Video).data.caption }
        assertEquals(captions.distinct(), captions)
        assertEquals(View.GONE, shorts.binding.messageView.visibility)
    }

    @Test
    fun aServerThatDoesNotAnswerEndsInTheErrorState() {
        server.stop()
        val host = open()
        val shorts = host.navHost.childFragmentManager.primaryNavigationFragment as ShortsFragment
        waitUntil { shorts.binding.messageView.visibility == View.VISIBLE }
        assertEquals(host.getString(R.string.media_shorts_error), shorts.binding.messageView.text.toString())
        assertEquals(View.GONE, shorts.binding.progress.visibility)
        server = StandInServer.start(0)
    }
}
