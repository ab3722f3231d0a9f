package com.example.footballlovers2.alarms

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.SplashActivity
import com.example.footballlovers2.alarms.AppPieces.text
import com.example.footballlovers2.alarms.AppPieces.title
import com.example.footballlovers2.core.fcm.FunsolFirebaseMessagingService
import com.example.footballlovers2.services.MatchEventService
import com.example.footballlovers2.workmanager.SchedulerWorker
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AlarmItem

/**
 * While a followed match is live, the live-match service (started by a match's reminder)
 * posts a notification for each of its new events in the server's data, and only once; a push
 * message with a match payload posts its notification, whose tap opens the match through the app's
 * start; the app's start schedules the daily scheduler worker, which runs.
 */
@RunWith(RobolectricTestRunner::class)
class LiveNotificationsJobTest {
    @get:Rule
    val appRule = AppRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun Notification.isMatchEvent() = extras.getCharSequence(Notification.EXTRA_SUB_TEXT) != null

    @Test
    fun serviceNotifiesTheLiveEventsOfAFollowedMatchOnce() {
        val dao = AppPieces.freshDao(app)
        // Follow team 161, away side of today's live La Liga match 1000016 (at 23': goals at 15'
        // and 16', a yellow at 9' and 18', a red at 23').
        AppPieces.offMain {
            dao.leagueRequestStateAdapter.insert(
                AlarmItem(null, 161, 1, "Real Sociedad", null, null, null, "team", null, null, null, null, null, true, false, 302)
            )
        }

        // Started as a match's reminder starts it (AlarmReceiver).
        val start = Intent(app, MatchEventService::class.java).putExtra("fixture_name", "Barcelona v Real Sociedad at 19:00")
        val controller = Robolectric.buildService(MatchEventService::class.java, start)
        val service = controller.create().startCommand(0, 1).get()
        // The service runs in the foreground under the match's name.
        val foreground = shadowOf(service).lastForegroundNotification
        assertEquals("Live Match", foreground.title())
        assertEquals("Barcelona v Real Sociedad ", foreground.text())

        // The first check (at once) posts the goals and the red card.
        AppPieces.waitFor { notifications.count { it.isMatchEvent() } >= 3 }
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        val events = notifications.filter { it.isMatchEvent() }
        assertEquals(listOf("Goal", "Goal", "Red Card"), events.map { it.title()!! }.sorted())
        assertTrue(events.all { it.text() == "Barcelona 0 - 2 Real Sociedad" })
        val tap = shadowOf(events.first().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("forNavigateToMatch", tap.getStringExtra("extraData"))
        assertEquals(1000016, tap.getIntExtra("notify_fixture_id", -1))

        // A minute later the same events are not posted again.
        ShadowLooper.idleMainLooper(60_000, TimeUnit.MILLISECONDS)
        Thread.sleep(1500)
        ShadowLooper.idleMainLooper()
        assertEquals(3, notifications.count { it.isMatchEvent() })
        controller.destroy()
    }

    @Test
    fun theAppsStartSchedulesTheDailySchedulerWorkerWhichRuns() {
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("scheduler_worker").get().single() }
        assertTrue(work().tags.contains(SchedulerWorker::class.java.name))
        // A periodic work without constraints runs at once, then waits a day for its next run.
        AppPieces.waitFor { work().let { it.state == WorkInfo.State.ENQUEUED && it.nextScheduleTimeMillis > System.currentTimeMillis() + TimeUnit.HOURS.toMillis(23) } }
    }

    @Test
    fun aPushWithAMatchPayloadPostsItsNotificationThatOpensTheMatch() {
        val service = Robolectric.buildService(FunsolFirebaseMessagingService::class.java).create().get()
        val payload = Bundle().apply {
            putString("title", "Kick-off")
            putString("body", "Barcelona v Real Sociedad has started")
            putString("matchId", "1000016")
        }
        service.onMessageReceived(RemoteMessage(payload))

        val posted = notifications.single()
        assertEquals("Kick-off", posted.title())
        assertEquals("Barcelona v Real Sociedad has started", posted.text())

        // Its tap starts the app (a returning user) with the match's link: the splash hands it to
        // the main screen, whose Home opens the match.
        app.getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE).edit().putBoolean("first_time_user", false).commit()
        val splash = AppPieces.open(shadowOf(posted.contentIntent).savedIntent)
        assertTrue(splash is SplashActivity)
        var toMain: Intent? = null
        val end = System.currentTimeMillis() + 40_000
        while (toMain == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            toMain = AppPieces.nextStarted()
            Thread.sleep(50)
        }
        assertEquals("cP=1000016", toMain!!.getStringExtra("extraData"))
        val main = AppPieces.startMain(toMain)
        val opened = AppPieces.nextStarted()!!
        assertEquals(FixtureDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(1000016, opened.getIntExtra("id", -1))
    }
}
