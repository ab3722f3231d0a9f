package unnamed

import com.example.footballlovers2.database.appdb.Alarm

/** One match of the alarm list: its fixture id, "Home v Away" and its stored alarms. */
data class GroupedAlarmItem(
    val id: Int,
    val label: String,
    val alarms: List<Alarm>
)
