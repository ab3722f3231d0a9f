package unnamed

import com.soccer.football.livescores.news.R

/** The alarm state a fixture row shows: its label, label colour and icon. */
enum class AlarmStatus(val text: String, val color: Int, val icon: Int) {
    SET("Alarm", R.color.primary, R.drawable.alarm_2),
    NOTIFICATION("Notification", R.color.primary, R.drawable.ic_notifications_active),
    UNSET("Set alarm", R.color.icons, R.drawable.alarm_1)
}
