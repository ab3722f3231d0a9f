package com.example.footballlovers2.alarms

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.footballlovers2.alarms.AppPieces.text
import com.example.footballlovers2.alarms.AppPieces.title
import com.example.footballlovers2.workmanager.SchedulerWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StandInServer
import unnamed.AlarmItem
import unnamed.ApiClients
import unnamed.AppConfig

/**
 * Job 12: while a followed match is live, the live-match service posts a notification for each
 * of its new events in the server's data, and only once; a push message with a match payload posts
 * its notification, whose tap opens the match; the app's start schedules the scheduler worker.
 */
@RunWith(RobolectricTestRunner::class)
class LiveNotificationsJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty(ApiClients.BASE_URL_PROPERTY, server.baseUrl())
        AppConfig.apiToken = "stand-in-api-key"
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiClients.BASE_URL_PROPERTY)
    }

    @Test
    fun serviceNotifiesTheLiveEventsOfAFollowedMatchOnce() {
        assumeTrue(AppPieces.matchEventService != null)
        val dao = AppPieces.freshDao(app)
        // Follow team 161, away side of today's live La Liga match 1000016 (at 23': goals at 15'
        // and 16', a yellow at 9' and 18', a red at 23').
        AppPieces.offMain {
            dao.leagueRequestStateAdapter.insert(
                AlarmItem(null, 161, 1, "Real Sociedad", null, null, null, "team", null, null, null, null, null, true, false, 302)
            )
        }

        @Suppress("UNCHECKED_CAST")
        val serviceClass = AppPieces.matchEventService as Class<out Service>
        val controller = Robolectric.buildService(serviceClass, Intent().putExtra("fixture_name", "Barcelona v Real Sociedad at 19:00"))
        val service = controller.create().startCommand(0, 1).get()
        // The service runs in the foreground under the match's name.
        val foreground = shadowOf(service).lastForegroundNotification
        assertEquals("Live Match", foreground.title())
        assertEquals("Barcelona v Real Sociedad ", foreground.text())

        // The first check (at once) posts the goals and the red card.
        AppPieces.waitFor { notifications.size >= 3 }
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        val events = notifications.filter { it.extras.getCharSequence(android.app.Notification.EXTRA_SUB_TEXT) != null }
        assertEquals(listOf("Goal", "Goal", "Red Card"), events.map { it.title()!! }.sorted())
        assertTrue(events.all { it.text() == "Barcelona 0 - 2 Real Sociedad" })
        val tap = shadowOf(events.first().contentIntent).savedIntent
        assertEquals("com.example.footballlovers2.activities.MainActivity", tap.component!!.className)
        assertEquals("forNavigateToMatch", tap.getStringExtra("extraData"))
        assertEquals(1000016, tap.getIntExtra("notify_fixture_id", -1))

        // A minute later the same events are not posted again.
        ShadowLooper.idleMainLooper(60_000, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(1500)
        ShadowLooper.idleMainLooper()
        assertEquals(3, notifications.count { it.extras.getCharSequence(android.app.Notification.EXTRA_SUB_TEXT) != null })
        controller.destroy()
    }

    @Test
    fun appStartSchedulesTheDailySchedulerWorker() {
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("scheduler_worker").get().single()
        // A periodic work without constraints also runs at once, and is enqueued again after each run.
        assertTrue(work.state == WorkInfo.State.ENQUEUED || work.state == WorkInfo.State.RUNNING)
        assertTrue(work.tags.contains(SchedulerWorker::class.java.name))
    }

    @Test
    fun pushWithAMatchPayloadPostsItsNotificationThatOpensTheMatch() {
        assumeTrue(AppPieces.messagingService != null)
        @Suppress("UNCHECKED_CAST")
        val serviceClass = AppPieces.messagingService as Class<out Service>
        val service = Robolectric.buildService(serviceClass).create().get() as FirebaseMessagingService
        val payload = Bundle().apply {
            putString("title", "Kick-off")
            putString("body", "Barcelona v Real Sociedad has started")
            putString("matchId", "1000016")
        }
        service.onMessageReceived(RemoteMessage(payload))

        val posted = notifications.single()
        assertEquals("Kick-off", posted.title())
        assertEquals("Barcelona v Real Sociedad has started", posted.text())
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.example.footballlovers2.activities.SplashActivity", tap.component!!.className)
        assertEquals("cP=1000016", tap.getStringExtra("extraData"))
    }
}
