/*
 * For each stored alarm that matches the clicked item, it cancels the scheduled alarm, schedules
 * it again with isAlarm cleared, and writes the new notification id back through a database
 * request. It then updates the item's views on the main thread, changes the item's row through the
 * DAO, marks the cached alarmTeams entry and reloads the list. The league branch matches alarms by
 * teamOrLeagueId, and the team branch by localTeamId or visitorTeamId. A null database skips the
 * per-alarm work, but the view update and the cached-state change still run.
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

/**
 * Turns off the alarms of one league (variant 0, [LeagueAlarmsFragment])
 * or of one team (other variants, [AlarmTeamsFragment]).
 */
class ItemClickSyncCoroutine(
    private val fragment: Fragment,
    private val itemId: Int,
    private val uiState: AlarmListViewModel,
    private val stateIndex: Int,
    private val activity: FragmentActivity,
    private val imageView: ImageView,
    private val titleView: TextView,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val leagueFragment = fragment as LeagueAlarmsFragment
                // loadAll reads every stored alarm and filtering happens in memory; a null
                // database or DAO makes the list null.
                val alarmsList = leagueFragment.database?.getDao()?.loadAll()
                if (alarmsList != null) {
                    val leagueAlarms = alarmsList.filter { it.teamOrLeagueId == itemId }
                    for (alarm in leagueAlarms) {
                        TimeZoneUtils.removeAlarm(alarm.alarmId, activity)
                        // isAlarm is cleared before setAlarm gets a copy of this alarm, so alarm.alarmId
                        // stays the stored row's id. The id it returns is the one written back.
                        alarm.isAlarm = false
                        val notificationId =
                            TimeZoneUtils.setAlarm(activity, alarm.fixtureId.toString(), alarm.copy(), null)
                        Log.i("TAG___6", "itemClick: $notificationId, ${alarm.teamOrLeagueId}")
                        val leagueId = alarm.teamOrLeagueId
                        // Alarms with no teamOrLeagueId are still cancelled and rescheduled but are
                        // never written back.
                        if (leagueId != null) {
                            Log.i("TAG___6", "update notification: ")
                            val dao = leagueFragment.database?.getDao()
                            if (dao != null) {
                                // The write runs through SuspendHelpers against the DAO's own
                                // database, once per matching alarm.
                                SuspendHelpers.execute(
                                    dao.database,
                                    UpdateLeagueAlarmQuery(
                                        notificationId,
                                        alarm.alarmId,
                                        leagueId,
                                        alarm.fixtureId.toString(),
                                        false
                                    ),
                                    false,
                                    true
                                )
                            }
                        }
                    }
                }

                // Views are changed on Dispatchers.Main because Android views may only be touched
                // from the main thread; this branch uses AlarmViewsUpdate variant 1 and the team
                // branch uses 3.
                withContext(Dispatchers.Main, AlarmViewsUpdate(activity, imageView, titleView, null, 1))
                leagueFragment.database?.getDao()?.setStatus(itemId, false, true)

                // stateIndex must be a valid position in alarmTeams, or this throws.
                uiState.alarmTeams[stateIndex].isAlarm = false
                uiState.alarmTeams[stateIndex].isNotification = true
                // The cached entry is changed in place before loadTeamAlarms is called.
                uiState.loadTeamAlarms()
            }
            else -> {
                val teamFragment = fragment as AlarmTeamsFragment
                val alarmsList = teamFragment.database?.getDao()?.loadAll()
                if (alarmsList != null) {
                    val teamAlarms = alarmsList.filter {
                        // A fixture counts whether the team plays at home or away, and it is taken
                        // once even if both ids equal itemId.
                        it.localTeamId == itemId || it.visitorTeamId == itemId
                    }
                    for (alarm in teamAlarms) {
                        TimeZoneUtils.removeAlarm(alarm.alarmId, activity)
                        // As in the league branch, isAlarm is cleared before the copy is handed to
                        // setAlarm.
                        alarm.isAlarm = false
                        val notificationId =
                            TimeZoneUtils.setAlarm(activity, alarm.fixtureId.toString(), alarm.copy(), null)
                        val dao = teamFragment.database?.getDao()
                        if (dao != null) {
                            // Unlike the league branch, this write does not depend on
                            // teamOrLeagueId being non-null.
                            SuspendHelpers.execute(
                                dao.database,
                                GenericAlarmRequest(false, notificationId, alarm.alarmId),
                                false,
                                true
                            )
                        }
                    }
                }

                withContext(Dispatchers.Main, AlarmViewsUpdate(activity, imageView, titleView, null, 3))
                // The team branch calls setFlags where the league branch calls setStatus.
                teamFragment.database?.getDao()?.setFlags(itemId, false, true)

                // stateIndex must be a valid position in alarmTeams, or this throws.
                uiState.alarmTeams[stateIndex].isAlarm = false
                uiState.alarmTeams[stateIndex].isNotification = true
                uiState.loadTeamAlarms()
            }
        }
    }
}
