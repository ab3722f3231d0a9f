package com.example.footballlovers2.alarms

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.activities.MatchActivity
import com.example.footballlovers2.alarms.AppPieces.text
import com.example.footballlovers2.alarms.AppPieces.texts
import com.example.footballlovers2.alarms.AppPieces.title
import com.example.footballlovers2.database.appdb.Alarm
import com.example.footballlovers2.models.common.MatchBase
import com.example.footballlovers2.models.common.MatchDetail
import com.example.footballlovers2.services.MatchEventService
import com.example.footballlovers2.ui.alarm.AlarmFragment
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import unnamed.AlarmItem
import unnamed.AppDataStore
import unnamed.DatabaseQuery
import unnamed.ViewFinder

/**
 * From the main screen: a fixture row's alarm dialog; a common match's reminder that Home
 * sets, which fires its "watch live" notification; the alarm screen listing a followed team's alarm
 * and a match's alarm, setting it again and removing it; the match reminder that fires, starts the
 * live service and opens the match.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmJobTest {
    @get:Rule
    val appRule = AppRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val alarmManager get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    private lateinit var dao: AppDataStore

    @Before
    fun setUp() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        dao = AppPieces.freshDao(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aFixtureRowsAlarmOpensTheAlarmDialog() {
        val main = AppPieces.startMain()
        // Today's upcoming Manchester United v Chelsea on Home.
        val row = AppPieces.rows(main.findViewById<ExpandableListView>(R.id.matches_list))
            .first { texts(it).contains("Manchester United") }
        row.findViewById<View>(R.id.alarm_live).performClick()
        idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Notifications for this team's matches"))
        // "Before match" can be chosen once "at match start" is.
        val beforeMatch = dialog.findViewById<CheckBox>(R.id.checkbox_before_match)!!
        assertFalse(beforeMatch.isEnabled)
        dialog.findViewById<View>(R.id.checkbox_at_match_start)!!.performClick()
        assertTrue(beforeMatch.isEnabled)

        dialog.findViewById<View>(R.id.dialog_bt_done)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
        // This version's row dialog keeps only its switches (under id 0): it schedules no alarm.
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
    }

    @Test
    fun aCommonMatchReminderThatHomeSetsFiresItsWatchLiveNotification() {
        // The remote setting "fixtures" as a fetch brings a newer list (the shipped default lists none).
        val start = System.currentTimeMillis() / 1000 + 3600
        ViewFinder.commonMatches = MatchBase(2, listOf(MatchDetail(9001, "Brazil", null, "Argentina", null, null, start)))
        AppPieces.startMain()

        // Home's resume set the match's alarm for its start, and keeps the list's version.
        val alarm = alarmManager.scheduledAlarms.single()
        assertEquals(start * 1000, alarm.triggerAtMs)
        assertEquals(CommonReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        assertEquals(2, app.getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE).getInt("common_version", 0))

        alarmManager.fireAlarm(alarm)
        AppPieces.waitFor { notifications.isNotEmpty() }
        val posted = notifications.single()
        assertEquals("Live Score", posted.title())
        assertEquals("Watch Brazil vs Argentina Live", posted.text())
        // Its tap opens the live-stream screen, which closes while the remote settings keep
        // streaming off (the shipped default).
        val stream = AppPieces.open(shadowOf(posted.contentIntent).savedIntent)
        assertTrue(stream is MatchActivity)
        assertTrue(stream.isFinishing)
    }

    /** A match's alarm as the fixture lists set it (AlarmReceiver.setAlarm) and store it. */
    private fun setMatchAlarm(fixtureId: Int, home: String, away: String): Alarm {
        val start = (System.currentTimeMillis() / 1000 + 3 * 3600).toString()
        val alarm = Alarm(fixtureId, null, "$home v $away at 19:00", start, 10, 20, null, null, home, away, start, true, leagueLogo = null)
        assertNotEquals(0, AlarmReceiver.setAlarm(app, alarm))
        AppPieces.offMain { dao.alarmAdapter.insert(alarm) }
        return alarm
    }

    @Test
    fun theAlarmScreenListsAndRemovesAlarmsAndAFiredReminderOpensTheMatch() {
        val first = setMatchAlarm(501, "Arsenal", "Chelsea")
        assertEquals(first.alarmTime!!.toLong() * 1000, alarmManager.peekNextScheduledAlarm()!!.triggerAtMs)
        // A followed team whose alarm is on.
        AppPieces.offMain {
            dao.leagueRequestStateAdapter.insert(
                AlarmItem(null, 97, 1, "Barcelona", null, null, null, "team", null, null, null, null, null, true, true, 302)
            )
        }

        // The alarm screen in the main screen: the followed team's page, then the alarm list.
        val main = AppPieces.startMain()
        val screen = AlarmFragment()
        main.changeFragmentStack(screen)
        idle()
        AppPieces.waitFor { texts(screen.requireView()).contains("Barcelona") }
        screen.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        AppPieces.waitFor { texts(screen.requireView()).contains("Arsenal v Chelsea") }

        // Its reminder button sets it again from the dialog's choice (with the alarm switch off,
        // 0 minutes before the start), under a new request code.
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_alarm_leagues)
        AppPieces.rows(list).single().findViewById<View>(R.id.reminder).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_bt_done)!!.performClick()
        AppPieces.waitFor { alarmManager.scheduledAlarms.singleOrNull()?.let { shadowOf(it.operation).requestCode != first.alarmId } == true }
        assertEquals(first.alarmTime!!.toLong() * 1000, alarmManager.scheduledAlarms.single().triggerAtMs)

        // Removing it there (confirmed) cancels the scheduled alarm and drops it from the list.
        AppPieces.waitFor { texts(screen.requireView()).contains("Arsenal v Chelsea") }
        AppPieces.rows(list).single().findViewById<View>(R.id.remove).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppPieces.waitFor { !texts(screen.requireView()).contains("Arsenal v Chelsea") }
        assertTrue(alarmManager.scheduledAlarms.isEmpty())

        // Today's upcoming Manchester United v Chelsea: its alarm fires on AlarmReceiver.
        setMatchAlarm(1000007, "Manchester United", "Chelsea")
        alarmManager.fireAlarm(alarmManager.scheduledAlarms.single())
        AppPieces.waitFor { notifications.any { it.text() == "Manchester United v Chelsea at 19:00" } }
        val reminder = notifications.single { it.text() == "Manchester United v Chelsea at 19:00" }
        assertEquals("Live Score", reminder.title())
        // The live-match service starts for it, and the fired alarm is dropped.
        val service = shadowOf(app).nextStartedService
        assertEquals(MatchEventService::class.java.name, service.component!!.className)
        assertEquals("Manchester United v Chelsea at 19:00", service.getStringExtra("fixture_name"))
        AppPieces.waitFor { AppPieces.offMain { DatabaseQuery(1000007, 1).invoke(dao.database.openHelper.writableDatabase) } == null }
        assertTrue(alarmManager.scheduledAlarms.isEmpty())

        // Its tap opens the main screen, whose Home opens the match.
        val tapped = AppPieces.startMain(shadowOf(reminder.contentIntent).savedIntent)
        val opened = AppPieces.nextStarted()!!
        assertEquals(FixtureDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(1000007, opened.getIntExtra("id", -1))
    }
}
