package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView

/**
 * The views of a FixturesListAdapter fixture row, kept on the row's tag. isGroup tells a FIFA row
 * from a plain one; boundFixtureId is the fixture the row shows now.
 */
class ReminderCallback {
    var isGroup = false
    var boundFixtureId = 0
    var statusText: TextView? = null
    var statusBack: CardView? = null
    var team1Logo: ImageView? = null
    var team2Logo: ImageView? = null
    var team1Name: TextView? = null
    var team2Name: TextView? = null
    var team1Goal: TextView? = null
    var team2Goal: TextView? = null
    var alarmText: TextView? = null
    var alarmIcon: ImageView? = null
    var backgroundLayout: View? = null
    var groupLabel: TextView? = null
    var divider: View? = null

    /** Shows the row's reminders as saved, as refreshAlarmState shows stored rows not enabled. */
    fun onRemindersSaved(adapter: FixturesListAdapter) {
        val context = adapter.activity
        alarmText?.text = AlarmStatus.NOTIFICATION.text
        alarmText?.setTextColor(ReceiverRegistry.getColor(context, AlarmStatus.NOTIFICATION.color))
        alarmIcon?.setImageDrawable(ReceiverRegistry.getDrawable(context, AlarmStatus.NOTIFICATION.icon))
    }
}
