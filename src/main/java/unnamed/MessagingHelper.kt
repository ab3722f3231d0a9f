package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.soccer.football.livescores.news.R

/** The app's notification channels, registered before a notification is posted on them. */
object MessagingHelper {

    /** Creates the football and highlight channels (API 26+); creating them again changes nothing. */
    fun register(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(context.getString(R.string.football_channel_id), "Football", NotificationManager.IMPORTANCE_HIGH)
            )
            manager.createNotificationChannel(
                NotificationChannel(context.getString(R.string.highlight_notification_channel_id), "Highlights", NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }
}
