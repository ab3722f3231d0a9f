/*
 * Reschedules the stored alarms that match a league fixture (kind 0) or a team (any other kind) so
 * they fire the number of minutes given in timeText before their stored time, then updates the UI
 * and the view model. Each path casts the host fragment to get its database and loads every alarm
 * from the DAO. For each match it removes the old alarm, registers a new one and saves the
 * returned id in a write transaction. It then updates the image and text views on the main
 * dispatcher, writes status flags for fixtureId, marks alarmTeams[position] as an alarm and
 * reloads the team alarms.
 */
package unnamed

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmToggleCoroutine(
    private val fragment: Fragment,
    private val fixtureId: Int,
    private val viewModel: AlarmListViewModel,
    private val position: Int,
    private val timeText: String,
    private val activity: FragmentActivity,
    private val imageView: ImageView,
    private val textView: TextView?,
    private val kind: Int
) {

    suspend operator fun invoke() {
        when (kind) {
            0 -> runLeague()
            else -> runTeam()
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun runLeague() {
        // Throws ClassCastException unless kind 0 is paired with a LeagueAlarmsFragment.
        val host = fragment as LeagueAlarmsFragment
        val db = host.database
        // A null database or DAO leaves this null, so the loop is skipped, but the view update,
        // status write and view model changes below still run.
        val matching =
            db?.getDao()?.loadAll()?.filter { it.fixtureId == fixtureId }

        matching?.forEach { alarm ->
            val offset = TimeZoneUtils.zoneParts
            // A null alarmTime throws here and stops the remaining alarms, so later matches are
            // not rescheduled.
            val old = alarm.alarmTime!!.toLong() // startTime in millis
            // timeText must hold a plain integer, or toInt throws NumberFormatException.
            val minutes = timeText.toInt()
            val targetBeforeKickoff =
                TimeZoneUtils.minusMinutesMillis(minutes, old)

            // The old alarm is removed before the new one is set, so an alarm is not left
            // registered under both ids.
            TimeZoneUtils.removeAlarm(alarm.alarmId, activity)
            alarm.isAlarm = true

            // Integer division drops the milliseconds, e.g. 1700000123456 becomes 1700000123.
            val reminderAtSec = targetBeforeKickoff / 1000 // seconds
            val newId = TimeZoneUtils.setAlarm(
                activity,
                reminderAtSec.toString(),
                alarm,
                reminderAtSec.toString()
            )
            Log.i(
                "TAG___6",
                "itemClick: Alarm old time:-> ${alarm.alarmTime} Alarm New Time:-> $reminderAtSec, ${alarm.fixtureId}"
            )
            // Always non-null here, because the filter kept only alarms whose fixtureId equalled a
            // non-null Int; the local copy allows the smart cast.
            val fx = alarm.fixtureId
            if (fx != null) {
                Log.i("TAG___6", "update alarm: ")
                host.database?.getDao()?.let {
                    SuspendHelpers.execute(
                        it.database,
                        UpdateAlarmRequest(newId, alarm.alarmId, fx, reminderAtSec.toString(), true),
                        isReadOnly = false,
                        inTransaction = true
                    )
                }
            }
        }

        // Runs even when no alarm matched
        withContext(
            Dispatchers.Main,
            AlarmViewsUpdate(activity, imageView, textView, null, 0) as suspend CoroutineScope.() -> Unit
        )
        // Runs after the view update, whether or not any alarm matched.
        host.database?.getDao()?.setStatus(fixtureId, true, false)

        // position must be a valid index into alarmTeams.
        viewModel.alarmTeams[position].isAlarm = true
        viewModel.alarmTeams[position].isNotification = false
        // Reloads after alarmTeams[position] has been changed, so the reload follows that edit.
        viewModel.loadTeamAlarms()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun runTeam() {
        // Throws ClassCastException unless a non-zero kind is paired with an AlarmTeamsFragment.
        val host = fragment as AlarmTeamsFragment
        val db = host.database
        // Here fixtureId holds a team id, and an alarm matches if that team plays on either side.
        val matching = db?.getDao()?.loadAll()?.filter {
            it.localTeamId == fixtureId || it.visitorTeamId == fixtureId
        }

        matching?.forEach { alarm ->
            val offset = TimeZoneUtils.zoneParts
            val old = alarm.alarmTime!!.toLong() // millis
            val minutes = timeText.toInt()
            val targetBeforeKickoff = TimeZoneUtils.minusMinutesMillis(minutes, old)

            TimeZoneUtils.removeAlarm(alarm.alarmId, activity)
            alarm.isAlarm = true

            val reminderAtSec = targetBeforeKickoff / 1000
            // Unlike the league path, the first time argument is the millisecond value and only
            // the second is in seconds.
            val newId = TimeZoneUtils.setAlarm(
                activity,
                targetBeforeKickoff.toString(),
                alarm,
                reminderAtSec.toString()
            )

            // The request carries no fixture id, so no null check is needed here.
            host.database?.getDao()?.let {
                SuspendHelpers.execute(
                    it.database,
                    GenericAlarmRequest(true, newId, alarm.alarmId),
                    isReadOnly = false,
                    inTransaction = true
                )
            }
        }

        // Same view update as the league path, but with mode 2 instead of 0.
        withContext(
            Dispatchers.Main,
            AlarmViewsUpdate(activity, imageView, textView, null, 2) as suspend CoroutineScope.() -> Unit
        )
        host.database?.getDao()?.setFlags(fixtureId, true, false)

        viewModel.alarmTeams[position].isAlarm = true
        viewModel.alarmTeams[position].isNotification = false
        viewModel.loadTeamAlarms()
    }
}
