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

    /**
     * Variant 0 needs a LeagueAlarmsFragment and every other variant needs an AlarmTeamsFragment;
     * the cast throws if they do not match.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val leagueFragment = fragment as LeagueAlarmsFragment
                // A null database or dao skips the per-alarm loop, but the views, stored status
                // and list state below are still switched off.
                val alarmsList = leagueFragment.database?.getDao()?.loadAll()
                if (alarmsList != null) {
                    val leagueAlarms = alarmsList.filter { it.league_id == itemId }
                    for (alarm in leagueAlarms) {
                        AlarmScheduler.cancelAlarm(alarm.request_code, activity)
                        // is_active is cleared before scheduleAlarm gets this alarm, so the call
                        // sees it as inactive. The id it returns is the one written back.
                        alarm.is_active = false
                        val notificationId =
                            AlarmScheduler.scheduleAlarm(activity, alarm.fixture_id.toString(), alarm, null)
                        Log.i("TAG___6", "itemClick: $notificationId, ${alarm.league_id}")
                        val leagueId = alarm.league_id
                        // Alarms with no league_id are still cancelled and rescheduled but are
                        // never written back.
                        if (leagueId != null) {
                            Log.i("TAG___6", "update notification: ")
                            val dao = leagueFragment.database?.getDao()
                            if (dao != null) {
                                DatabaseCalls.performSuspending(
                                    dao.db,
                                    UpdateLeagueAlarmQuery(
                                        notificationId,
                                        alarm.id,
                                        leagueId,
                                        alarm.fixture_id.toString(),
                                        false
                                    ),
                                    false,
                                    true
                                )
                            }
                        }
                    }
                }

                // View changes run on the main thread. After this, the steps go on in the caller's
                // context.
                withContext(Dispatchers.Main, AlarmViewsUpdate(activity, imageView, titleView, 1))
                leagueFragment.database?.getDao()?.setStatus(itemId, false, true)

                // stateIndex must be a valid position in leagueItems, or this throws.
                uiState.leagueItems[stateIndex].alarmIsSet = false
                uiState.leagueItems[stateIndex].buttonIsEnabled = true
                leagueFragment.viewModel.updateAt(stateIndex, false, true)
            }
            else -> {
                val teamFragment = fragment as AlarmTeamsFragment
                val alarmsList = teamFragment.database?.getDao()?.loadAll()
                if (alarmsList != null) {
                    val teamAlarms = alarmsList.filter {
                        // A fixture counts for the team whether the team plays at home or away.
                        it.home_team_id == itemId || it.away_team_id == itemId
                    }
                    for (alarm in teamAlarms) {
                        AlarmScheduler.cancelAlarm(alarm.request_code, activity)
                        alarm.is_active = false
                        val notificationId =
                            AlarmScheduler.scheduleAlarm(activity, alarm.fixture_id.toString(), alarm, null)
                        val dao = teamFragment.database?.getDao()
                        if (dao != null) {
                            DatabaseCalls.performSuspending(
                                dao.db,
                                UpdateTeamAlarmQuery(false, notificationId, alarm.id),
                                false,
                                true
                            )
                        }
                    }
                }

                withContext(Dispatchers.Main, AlarmViewsUpdate(activity, imageView, titleView, 3))
                teamFragment.database?.getDao()?.setTeamStatus(itemId, false, true)

                // stateIndex must be a valid position in teamItems, or this throws.
                uiState.teamItems[stateIndex].alarmIsSet = false
                uiState.teamItems[stateIndex].buttonIsEnabled = true
                teamFragment.viewModel.updateAt(stateIndex, false, true)
            }
        }
    }
}
