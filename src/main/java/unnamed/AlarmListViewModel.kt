package unnamed

import android.app.Application
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.database.appdb.Alarm
import com.example.footballlovers2.database.appdb.DatabaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The alarm screen's data: the stored alarms grouped by match (the alarm list page) and the
 * followed teams whose alarms are on (the favourite page). Lists change on the main thread; the
 * database work runs on IO.
 */
class AlarmListViewModel(application: Application) : AndroidViewModel(application) {
    val dao: AppDataStore = DatabaseApp.getInstance(application).getDao()

    /** The alarm list: one item per match, in the order the alarms were stored. */
    val items = ArrayList<GroupedAlarmItem>()
    val alarmLiveData = MutableLiveData<List<GroupedAlarmItem>>()

    /** The followed teams (Favorite rows) whose alarm is on. */
    val alarmTeams = ArrayList<AlarmItem>()
    val alarmTeamsLiveData = MutableLiveData<List<AlarmItem>>()
    val alarmsLoaded = MutableLiveData<Boolean>()

    @Suppress("UNCHECKED_CAST")
    suspend fun loadAllAlarms() {
        val alarms = SuspendHelpers.execute(dao.database, DatabaseQuery(0, 17), true, false) as List<Alarm>
        val grouped = alarms.groupBy { it.fixtureId }.map { (fixtureId, rows) ->
            GroupedAlarmItem(fixtureId, "${rows[0].localTeamName} v ${rows[0].visitorTeamName}", rows)
        }
        withContext(Dispatchers.Main) {
            items.clear()
            items.addAll(grouped)
            alarmLiveData.value = grouped
        }
    }

    /** Cancels and deletes every alarm of the match at parentPosition, then reloads the list. */
    fun removeFixture(activity: FragmentActivity, position: Int, parentPosition: Int) {
        val group = items[parentPosition]
        viewModelScope.launch(Dispatchers.IO) {
            for (alarm in group.alarms) {
                TimeZoneUtils.removeAlarm(alarm.alarmId, activity)
            }
            SuspendHelpers.execute(dao.database, DatabaseQuery(group.id, 4), false, true)
            loadAllAlarms()
        }
    }

    /**
     * Sets the alarms of the match at position again, minutes before its start (alarmTime, in
     * seconds); each keeps the request code of its new alarm. onDone runs on the main thread.
     */
    fun updateAlarm(activity: FragmentActivity, fixtureId: Int, position: Int, minutes: Int, onDone: (Boolean) -> Unit) {
        val group = items[position]
        viewModelScope.launch(Dispatchers.IO) {
            for (alarm in group.alarms) {
                TimeZoneUtils.removeAlarm(alarm.alarmId, activity)
                SuspendHelpers.execute(dao.database, DatabaseQuery(alarm.alarmId, 0), false, true)
                val triggerTime = TimeZoneUtils.minusMinutesMillis(minutes, alarm.alarmTime!!.toLong())
                TimeZoneUtils.setAlarm(activity, alarm.alarmTime!!, alarm, (triggerTime / 1000L).toString())
                dao.alarmAdapter.insert(alarm)
            }
            loadAllAlarms()
            withContext(Dispatchers.Main) { onDone(true) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadTeamAlarms() {
        val favorites = SuspendHelpers.execute(dao.database, DatabaseQuery(0, 18), true, false) as List<AlarmItem>
        val teams = favorites.filter { it.isAlarm == true }
        withContext(Dispatchers.Main) {
            alarmTeams.clear()
            alarmTeams.addAll(teams)
            alarmTeamsLiveData.value = teams
        }
    }

    /** Turns the team's alarm off; it leaves the list. */
    fun removeTeamAlarmFromDatabase(teamId: Int, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.updateTeamSettings(teamId, false)
            loadTeamAlarms()
        }
    }

    /** Turns the team's alarm on. */
    fun selectTeamAlarmMinutes(minutes: Int, position: Int, teamId: Int, teamLogo: ImageView, txtTeamName: TextView) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.updateTeamSettings(teamId, true)
            loadTeamAlarms()
        }
    }

    /** Cancels and deletes the alarms of the team's matches and turns its alarm off. */
    @Suppress("UNCHECKED_CAST")
    fun removeAlarmMatchesAndListItemTeam(position: Int, activity: FragmentActivity, data: List<AlarmItem>, viewHolderPosition: Int) {
        val team = data[viewHolderPosition]
        viewModelScope.launch(Dispatchers.IO) {
            val alarms = SuspendHelpers.execute(dao.database, DatabaseQuery(0, 17), true, false) as List<Alarm>
            for (alarm in alarms.filter { it.localTeamId == team.id || it.visitorTeamId == team.id }) {
                TimeZoneUtils.removeAlarm(alarm.alarmId, activity)
                SuspendHelpers.execute(dao.database, DatabaseQuery(alarm.alarmId, 0), false, true)
            }
            dao.updateTeamSettings(team.id, false)
            loadTeamAlarms()
            loadAllAlarms()
        }
    }
}
