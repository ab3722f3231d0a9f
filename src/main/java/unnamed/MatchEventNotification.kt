package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.example.footballlovers2.activities.MainActivity
import com.soccer.football.livescores.news.R
import java.net.URL

/**
 * Posts one live-match notification as it is built: the title (the event, e.g. "Goal" or
 * "Half Time"), the score line as message, the event's detail, the team in extra and its logo.
 * Tapping it opens the match: MainActivity gets "forNavigateToMatch" with notify_fixture_id, which
 * HomeFragment opens. Runs off the main thread (the logo is fetched here).
 */
class MatchEventNotification(
    context: Context,
    teamLogo: String,
    title: String,
    message: String,
    detail: String,
    extra: String,
    fixtureId: Int
) {
    init {
        MessagingHelper.register(context)
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("extraData", "forNavigateToMatch")
            putExtra("notify_fixture_id", fixtureId)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // One request code per fixture, so each fixture's notifications keep their own match.
        val pendingIntent = PendingIntent.getActivity(
            context, fixtureId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Without a loadable logo the notification goes out without a large icon.
        val logo = try {
            URL(teamLogo).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        val notification = NotificationCompat.Builder(context, context.getString(R.string.football_channel_id))
            .setSmallIcon(R.drawable.splash_image_1)
            .setContentTitle(title)
            .setContentText(message)
            .setSubText(extra)
            .setStyle(NotificationCompat.BigTextStyle().bigText("$message\n$detail"))
            .setLargeIcon(logo)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each event of a fixture gets its own id, so notifications stand side by side.
        manager.notify("$fixtureId $title $detail".hashCode(), notification)
    }
}
