/*
 * Three suspend functions schedule a pre-match reminder for a fixture. Each builds an alarm record
 * from its input and returns early when the lead time no longer fits before kick-off; otherwise it
 * sets a system alarm, stores the returned id on the record and saves it. The three differ only in
 * how the record is built and in how the UI is told: through a callback, or through an
 * AlarmIconUpdater run as a main-thread block. Adapter and UI work is switched to Dispatchers.Main
 * explicitly, while the DAO write runs on the caller's context.
 */
package unnamed

import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.TeamFixture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun scheduleHomeAlarm(
    adapter: FixturesExpandableAdapter,
    fx: HomeChildFx,
    minutes: String,
    callback: MatchAlarmCallback
) {
    val alarm = FixtureExpandableAdapter.createFixtureItem(fx, true)
    // The lead time is in milliseconds, so "15" becomes 900000. If the time left until alarmTime
    // (epoch seconds) is below that, nothing is scheduled and the list is refreshed. A null
    // alarmTime or non-numeric minutes throws NumberFormatException.
    if (alarm.alarmTime.toString().toLong() * 1000L - System.currentTimeMillis() < minutes.toLong() * 60000L) {
        // The early-return path still refreshes the whole list, and it switches to the main thread
        // because adapter notifications touch views.
        withContext(Dispatchers.Main) {
            adapter.notifyDataSetChanged()
        }
        return
    }
    val triggerAtMillis = alarm.alarmTime!!.toLong()
    // The lead time in minutes is taken off the alarm time by minusMinutesMillis, and setAlarm
    // receives the result twice, as strings: once as is and once divided by 1000.
    val triggerTime = TimeZoneUtils.minusMinutesMillis(minutes.toInt(), triggerAtMillis)
    val notificationId = TimeZoneUtils.setAlarm(
        adapter.context, triggerTime.toString(), alarm, (triggerTime / 1000L).toString()
    )
    // The id returned by setAlarm is put on the record before saving, so the stored entry carries
    // the id it was scheduled under.
    alarm.alarmId = notificationId
    adapter.fixtureDao.saveEntry(alarm)
    withContext(Dispatchers.Main) {
        callback.onAlarmSet(true)
    }
}

suspend fun scheduleLeagueAlarm(
    adapter: FixtureExpandableAdapter,
    fx: HomeChildFx,
    minutes: String,
    viewHolder: ChildViewHolder
) {
    val alarm = FixtureExpandableAdapter.createFixtureItem(fx, true)
    if (alarm.alarmTime.toString().toLong() * 1000L - System.currentTimeMillis() < minutes.toLong() * 60000L) {
        withContext(Dispatchers.Main) {
            adapter.notifyDataSetChanged()
        }
        return
    }
    val triggerAtMillis = alarm.alarmTime!!.toLong()
    val triggerTime = TimeZoneUtils.minusMinutesMillis(minutes.toInt(), triggerAtMillis)
    val notificationId = TimeZoneUtils.setAlarm(
        adapter.context, triggerTime.toString(), alarm, (triggerTime / 1000L).toString()
    )
    alarm.alarmId = notificationId
    adapter.fixtureDao.saveEntry(alarm)
    // Instead of a callback, the league variant passes an AlarmIconUpdater, built from the view
    // holder and adapter, as the block that withContext runs on the main thread.
    withContext(Dispatchers.Main, AlarmIconUpdater(viewHolder, adapter, null, 1) as suspend CoroutineScope.() -> Any?)
}

suspend fun scheduleTeamAlarm(
    adapter: FixturesExpandableAdapter,
    fixture: TeamFixture,
    minutes: String,
    callback: TeamFixtureAlarmCallback
) {
    // Team fixtures are converted by the adapter's own createFixtureItemTeam rather than by the
    // static FixtureExpandableAdapter builder.
    val alarm = adapter.createFixtureItemTeam(fixture, true)
    if (alarm.alarmTime.toString().toLong() * 1000L - System.currentTimeMillis() < minutes.toLong() * 60000L) {
        withContext(Dispatchers.Main) {
            adapter.notifyDataSetChanged()
        }
        return
    }
    val triggerAtMillis = alarm.alarmTime!!.toLong()
    val triggerTime = TimeZoneUtils.minusMinutesMillis(minutes.toInt(), triggerAtMillis)
    val notificationId = TimeZoneUtils.setAlarm(
        adapter.context, triggerTime.toString(), alarm, (triggerTime / 1000L).toString()
    )
    alarm.alarmId = notificationId
    adapter.fixtureDao.saveEntry(alarm)
    withContext(Dispatchers.Main) {
        callback.onAlarmSet(true)
    }
}
