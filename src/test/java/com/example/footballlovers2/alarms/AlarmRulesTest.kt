/*
 * Four Robolectric tests drive app helpers directly instead of through screens. TimeZoneUtils
 * schedules and cancels a reminder on the shadow alarm manager. MatchEventJob turns a built
 * fixture into ordered notification events. The DAO keeps once-per-fixture flags, and push maps
 * are classified and turned into deep-link extras. The goal, card and match builders fill only the
 * fields these assertions read and leave the rest blank or null.
 */
package com.example.footballlovers2.alarms

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.example.footballlovers2.data.remote.dto.fixture.Card
import com.example.footballlovers2.data.remote.dto.fixture.FixtureResponseItem
import com.example.footballlovers2.data.remote.dto.fixture.Goalscorer
import com.example.footballlovers2.database.appdb.Alarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import unnamed.MatchEventJob
import unnamed.OpenHighlightVideo
import unnamed.OpenMatch
import unnamed.TimeZoneUtils
import unnamed.isHighlight
import unnamed.isMatch
import unnamed.putDeepLink

/** The rules under the alarm and live-notification jobs: reminder time, which events notify, push payloads. */
@RunWith(RobolectricTestRunner::class)
class AlarmRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun reminderFiresAtTheStartOrTheChosenMinutesBeforeItAndRemovingCancelsIt() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        // A fixed instant far in the future, so the expected trigger is exactly 1_900_000_000 *
        // 1000 = 1_900_000_000_000 ms.
        val start = 1_900_000_000L // seconds
        val alarm = Alarm(7, null, "A v B at 19:00", start.toString(), 1, 2, null, null, "A", "B", start.toString(), true)
        // With a null fourth argument the reminder is set for the start itself. The returned
        // request code is also written into alarm.alarmId, which the next line checks.
        val atStart = TimeZoneUtils.setAlarm(app, start.toString(), alarm, null)
        assertEquals(atStart, alarm.alarmId)
        assertEquals(start * 1000, alarms.peekNextScheduledAlarm()!!.triggerAtMs)

        // 15 minutes before: minusMinutesMillis takes the start in seconds and gives milliseconds.
        val before = TimeZoneUtils.minusMinutesMillis(15, start)
        // Worked: 1_900_000_000_000 - 15 * 60_000 = 1_899_999_100_000.
        assertEquals(start * 1000 - 15 * 60_000, before)
        // The alarm is cancelled by the request code setAlarm returned, which leaves the shadow
        // with nothing scheduled before the earlier reminder is set.
        TimeZoneUtils.removeAlarm(atStart, app)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // The custom time goes in as seconds, so it is 1_899_999_100 here, and it replaces the
        // start as the trigger.
        TimeZoneUtils.setAlarm(app, start.toString(), alarm, (before / 1000).toString())
        assertEquals(before, alarms.peekNextScheduledAlarm()!!.triggerAtMs)
    }

    private fun goal(time: String, home: String, away: String, score: String) =
        Goalscorer("", "", away, "", "", "", home, "", "", score, "", time)

    private fun card(time: String, home: String, away: String, kind: String) =
        Card(away, "", kind, home, "", "", "", time)

    /**
     * Barcelona (97) is the home side with home.png, and Real Sociedad (161) is the away side with
     * away.png. A goal or card is credited to whichever side's name field is filled.
     */
    private fun match(goals: List<Goalscorer>, cards: List<Card>) = FixtureResponseItem(
        cards, null, null, null, null, goals, "302", null, "La Liga", null, null, null, null, null, "161",
        "Real Sociedad", null, "1", null, "2026-01-01", null, null, null, "97", "Barcelona", null, "1",
        null, "1000016", "1", null, null, null, "23", "19:00", null, null, null, null, "away.png", "home.png"
    )

    @Test
    fun goalsAndRedCardsNotifyYellowCardsDoNot() {
        // Worked: goals at 15 and 45+2 and cards at 9 (yellow) and 23 (red) give 15, 23 and 45 in
        // order. The yellow card is dropped and "45+2" counts as minute 45.
        val item = match(
            listOf(goal("15", "", "Oyarzabal", "0 - 1"), goal("45+2", "Lewandowski", "", "1 - 1")),
            listOf(card("9", "", "Zubimendi", "yellow card"), card("23", "Pedri", "", "red card"))
        )
        val events = MatchEventJob.notifiableEvents(item)
        assertEquals(listOf(15 to "Goal", 23 to "Red Card", 45 to "Goal"), events.map { it.minute to it.title })
        assertEquals(listOf("Real Sociedad", "Barcelona", "Barcelona"), events.map { it.teamName })
        assertEquals(listOf("away.png", "home.png", "home.png"), events.map { it.teamLogo })
        assertEquals("15' Oyarzabal (0 - 1)", events[0].detail)
        assertEquals(0, MatchEventJob.minuteOf(null))
    }

    @Test
    fun eachMinuteHalfTimeAndFullTimeNotifyOncePerFixture() {
        // The flags start empty because freshDao reopens the database from its singleton.
        val dao = AppPieces.freshDao(app)
        AppPieces.offMain {
            // The sent flag is keyed by fixture and minute together, so marking (1, 15) leaves (1,
            // 16) and (2, 15) open. The mark call takes its arguments as minute, then fixture.
            assertTrue(dao.canSendMinuteNotification(1, 15))
            dao.markMinuteNotificationSent(15, 1)
            assertFalse(dao.canSendMinuteNotification(1, 15))
            assertTrue(dao.canSendMinuteNotification(1, 16))
            assertTrue(dao.canSendMinuteNotification(2, 15))

            assertTrue(dao.canSendHalfTime(1))
            dao.markHalfTimeSent(1)
            assertFalse(dao.canSendHalfTime(1))
            assertTrue(dao.canSendFullTime(1))
            dao.markFullTimeSent(1)
            assertFalse(dao.canSendFullTime(1))
            // Half and full time do not count as the event minutes 45 and 90.
            assertTrue(dao.canSendMinuteNotification(1, 45))
            assertTrue(dao.canSendMinuteNotification(1, 90))
        }
    }

    @Test
    fun pushPayloadsAreMatchesOrHighlightsAndLeadIntoTheApp() {
        val match = mapOf("title" to "Goal!", "body" to "1 - 0", "matchId" to "1000016")
        val highlight = mapOf("title" to "Watch", "body" to "Goals", "video_link" to "https://youtu.be/x")
        assertTrue(match.isMatch())
        assertFalse(match.isHighlight())
        assertTrue(highlight.isHighlight())
        assertFalse(highlight.isMatch())
        assertFalse(mapOf("title" to "t").isMatch())

        // A match link is stored as "cP=" plus the id under extraData. A highlight link puts its
        // URL under highlight_url.
        assertEquals("cP=1000016", Intent().putDeepLink(OpenMatch(1000016)).getStringExtra("extraData"))
        assertEquals("https://youtu.be/x", Intent().putDeepLink(OpenHighlightVideo("https://youtu.be/x")).getStringExtra("highlight_url"))
    }
}
