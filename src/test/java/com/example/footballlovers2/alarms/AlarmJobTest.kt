package com.example.footballlovers2.alarms

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.alarms.AppPieces.text
import com.example.footballlovers2.alarms.AppPieces.title
import com.example.footballlovers2.database.appdb.Alarm
import com.example.footballlovers2.models.common.MatchDetail
import com.example.footballlovers2.settings.HiltHostActivity
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import unnamed.AppDataStore
import unnamed.DatabaseQuery

/**
 * Job 11: setting a match's alarm schedules it and the alarm screen lists it; removing it there
 * cancels it; when its time comes the receiver posts the reminder, whose tap opens the match, and
 * starts the live-match service. A common match's alarm posts its "watch live" notification.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarmManager get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private lateinit var dao: AppDataStore

    @Before
    fun setUp() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        dao = AppPieces.freshDao(app)
    }

    /** A match two hours from now, as the fixture lists make its alarm (start time in seconds). */
    private fun matchAlarm(fixtureId: Int, home: String, away: String): Alarm {
        val start = System.currentTimeMillis() / 1000 + 2 * 3600
        return Alarm(
            fixtureId, null, "$home v $away at 19:00", start.toString(), 10, 20,
            null, null, home, away, start.toString(), true, leagueLogo = null
        )
    }

    /** AlarmReceiver.setAlarm as the fixture lists call it, then the row stored as they store it. */
    private fun setMatchAlarm(alarm: Alarm) {
        val code = AppPieces.alarmReceiver!!.getMethod("setAlarm", Context::class.java, Alarm::class.java)
            .invoke(null, app, alarm) as Int
        assertNotEquals(0, code)
        assertEquals(code, alarm.alarmId)
        AppPieces.offMain { dao.alarmAdapter.insert(alarm) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun alarmIsListedRemovedAndItsReminderOpensTheMatch() {
        assumeTrue(AppPieces.alarmReceiver != null && AppPieces.alarmFragment != null)

        // Set: the alarm fires at the match's start, on AlarmReceiver.
        val first = matchAlarm(501, "Arsenal", "Chelsea")
        setMatchAlarm(first)
        val scheduled = alarmManager.peekNextScheduledAlarm()!!
        assertEquals(first.alarmTime!!.toLong() * 1000, scheduled.triggerAtMs)
        assertEquals(AppPieces.alarmReceiver!!.name, shadowOf(scheduled.operation).savedIntent.component!!.className)

        // The alarm screen lists it on its alarm-list page.
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get() as FragmentActivity
        val screen = AppPieces.alarmFragment!!.getDeclaredConstructor().newInstance() as Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        screen.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        AppPieces.waitFor { texts(screen.requireView()).contains("Arsenal v Chelsea") }

        // Removing it there cancels the scheduled alarm and drops the row.
        val viewModel = screen.javaClass.getMethod("getViewModel").invoke(screen)
        viewModel.javaClass.getMethod("removeFixture", FragmentActivity::class.java, Int::class.java, Int::class.java)
            .invoke(viewModel, host, 0, 0)
        AppPieces.waitFor { !texts(screen.requireView()).contains("Arsenal v Chelsea") }
        assertTrue(alarmManager.scheduledAlarms.isEmpty())

        // Another match's alarm fires: the receiver posts the reminder and starts the live service.
        val second = matchAlarm(502, "Roma", "Lazio")
        setMatchAlarm(second)
        val fired = shadowOf(alarmManager.peekNextScheduledAlarm()!!.operation).savedIntent
        val receiver = AppPieces.alarmReceiver!!.getDeclaredConstructor().newInstance() as BroadcastReceiver
        receiver.onReceive(app, fired)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        val reminder = notifications.single { it.text() == "Roma v Lazio at 19:00" }
        assertEquals("Live Score", reminder.title())
        // Its tap opens the match: MainActivity with the link HomeFragment opens.
        val tap = shadowOf(reminder.contentIntent).savedIntent
        assertEquals("com.example.footballlovers2.activities.MainActivity", tap.component!!.className)
        assertEquals("forNavigateToMatch", tap.getStringExtra("extraData"))
        assertEquals(502, tap.getIntExtra("notify_fixture_id", -1))

        val started: Intent = shadowOf(app).nextStartedService
        assertEquals(AppPieces.matchEventService!!.name, started.component!!.className)
        assertEquals("Roma v Lazio at 19:00", started.getStringExtra("fixture_name"))

        // The fired alarm is dropped from the database and from the alarm manager.
        AppPieces.waitFor { AppPieces.offMain { DatabaseQuery(502, 1).invoke(dao.database.openHelper.writableDatabase) } == null }
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
    }

    @Test
    fun commonMatchAlarmPostsItsWatchLiveNotification() {
        val commonReceiver = AppPieces.find("com.example.footballlovers2.alarms.CommonReceiver")
        assumeTrue(commonReceiver != null)
        val detail = MatchDetail(9001, "Brazil", null, "Argentina", null, null, 1_900_000_000L)
        val receiver = commonReceiver!!.getDeclaredConstructor().newInstance() as BroadcastReceiver
        receiver.onReceive(app, Intent().putExtra("matchObj", detail))

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AppPieces.waitFor { manager.allNotifications.isNotEmpty() }
        val posted = manager.allNotifications.single()
        assertEquals("Watch Brazil vs Argentina Live", posted.text())
        assertEquals(
            "com.example.footballlovers2.activities.MatchActivity",
            shadowOf(posted.contentIntent).savedIntent.component!!.className
        )
    }
}
