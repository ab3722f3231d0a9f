/*
 * Turns incoming FCM data messages into system notifications that open either a highlight video or
 * a match. onMessageReceived classifies the data map with isHighlight and isMatch, checks the
 * required fields and hands them to sendHighlightNotification or showMatchNotification; any other
 * payload is only logged. Both builders put a deep link on an Intent for SplashActivity and wrap
 * it in a PendingIntent whose request code comes from the shared pendingIntentRequestCodes
 * counter. A highlight with a thumbnail link is posted only after the image is fetched on a
 * coroutine, or without the image if the fetch throws.
 */
package com.example.footballlovers2.core.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.app.NotificationCompat
import com.example.footballlovers2.activities.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.soccer.football.livescores.news.R
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MessagingHelper
import unnamed.NotificationDeepLink
import unnamed.OpenHighlightVideo
import unnamed.OpenMatch
import unnamed.isHighlight
import unnamed.isMatch
import unnamed.putDeepLink

class FunsolFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Runs for every message, before the empty-payload check.
        MessagingHelper.register(this)
        val dataMap = remoteMessage.data
        // A message with no data payload produces no notification here.
        if (dataMap.isEmpty()) return

        when {
            // Highlight is tested first, so a payload that passes both isHighlight and isMatch is
            // shown as a highlight.
            dataMap.isHighlight() -> {
                val title = dataMap[NOTIFICATION_TITLE_KEY]?.trim().orEmpty()
                val body = dataMap[NOTIFICATION_BODY_KEY]?.trim().orEmpty()
                val videoLink = dataMap[NOTIFICATION_VIDEO_LINK_KEY]?.trim().orEmpty()
                // Fields are trimmed first, so whitespace-only values count as missing; the
                // thumbnail is optional and not checked here.
                if (title.isBlank() || body.isBlank() || videoLink.isBlank()) {
                    Log.w(HIGHLIGHT_TAG, "Missing required highlight notification fields")
                    return
                }

                sendHighlightNotification(
                    title = title,
                    body = body,
                    videoLink = videoLink,
                    thumbnailLink = dataMap[NOTIFICATION_THUMBNAIL_LINK_KEY]?.trim()
                )
            }

            dataMap.isMatch() -> {
                val title = dataMap[NOTIFICATION_TITLE_KEY]?.trim().orEmpty()
                val body = dataMap[NOTIFICATION_BODY_KEY]?.trim().orEmpty()
                val deepLink: NotificationDeepLink? = when {
                    dataMap.isHighlight() -> dataMap[NOTIFICATION_VIDEO_LINK_KEY]?.trim().orEmpty()
                        .let { OpenHighlightVideo(it) }
                    // matchId must parse as an Int after trimming: " 42 " gives OpenMatch(42),
                    // while "abc" or a missing key gives null and the message is dropped below.
                    dataMap.isMatch() -> dataMap[NOTIFICATION_MATCH_ID_KEY]?.trim()?.toIntOrNull()?.let { OpenMatch(matchId = it) }
                    else -> null
                }
                val openMatch = deepLink as? OpenMatch
                if (title.isBlank() || body.isBlank() || openMatch == null) {
                    Log.w(MATCH_TAG, "Missing required match notification fields")
                    return
                }

                showMatchNotification(title = title, body = body, openMatch = openMatch)
            }

            else -> Log.d(TAG, "Unhandled FCM payload: $dataMap")
        }
    }

    private fun sendHighlightNotification(
        title: String,
        body: String,
        videoLink: String,
        thumbnailLink: String?
    ) {
        val openHighlight = OpenHighlightVideo(videoLink)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Each call takes the next counter value (1, 2, 3 and so on since the process started), so
        // this PendingIntent does not replace the one held by an earlier notification.
        val requestCode = pendingIntentRequestCodes.incrementAndGet()
        val intent = Intent(this, SplashActivity::class.java)
        intent.putDeepLink(openHighlight)
        // If SplashActivity is already in the task, the activities above it are cleared and it
        // receives this intent instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // FLAG_IMMUTABLE keeps the deep-link extras fixed once the PendingIntent is created.
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Milliseconds since the epoch truncated to Int keep only the low 32 bits, so the id can
        // be negative; it is used only to post.
        val notificationId = System.currentTimeMillis().toInt()
        // On Android 8 and later the notification appears only if a channel with this id exists.
        val builder = NotificationCompat.Builder(this, getString(R.string.highlight_notification_channel_id))
            .setSmallIcon(R.drawable.splash_image_1)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(NotificationCompat.DEFAULT_ALL)

        if (thumbnailLink != null && !thumbnailLink.isBlank()) {
            // If loading the thumbnail fails, the notification is still shown without it
            val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                manager.notify(notificationId, builder.build())
            }
            // The download runs on IO, and the builder is touched and posted only back on Main;
            // the handler posts the image-less version if anything throws.
            CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                val thumbnail = withContext(Dispatchers.IO) {
                    // decodeStream returns null for data it cannot decode, which posts without a
                    // picture rather than throwing; only URL or I/O errors reach the handler.
                    URL(thumbnailLink).openStream().use { BitmapFactory.decodeStream(it) }
                }
                builder.setLargeIcon(thumbnail)
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(thumbnail))
                manager.notify(notificationId, builder.build())
            }
            // Skips the immediate post below, because the coroutine posts instead.
            return
        }
        manager.notify(notificationId, builder.build())
    }

    /**
     * Uses the same intent and PendingIntent setup as the highlight path, but on the football
     * channel, with no image, and posts at once.
     */
    private fun showMatchNotification(title: String, body: String, openMatch: OpenMatch) {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val requestCode = pendingIntentRequestCodes.incrementAndGet()
        val intent = Intent(this, SplashActivity::class.java)
        intent.putDeepLink(openMatch)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationId = System.currentTimeMillis().toInt()
        val builder = NotificationCompat.Builder(this, getString(R.string.football_channel_id))
            .setSmallIcon(R.drawable.splash_image_1)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
        val notification = builder.build()
        manager.notify(notificationId, notification)
    }

    /**
     * Only logs that a token arrived; the token value is neither logged nor stored here.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "New FCM token received")
    }

}

// Gives each notification its own PendingIntent so earlier notifications keep their own deep link
private val pendingIntentRequestCodes = AtomicInteger()

private const val TAG = "FunsolFirebaseMessagingService"
private const val HIGHLIGHT_TAG = "HighlightFcmNotificationHandler"
private const val MATCH_TAG = "MatchFcmNotificationHandler"

/**
 * Keys read from RemoteMessage.data; both payload types share the title and body keys.
 */
private const val NOTIFICATION_TITLE_KEY = "title"
private const val NOTIFICATION_BODY_KEY = "body"
private const val NOTIFICATION_VIDEO_LINK_KEY = "video_link"
private const val NOTIFICATION_THUMBNAIL_LINK_KEY = "thumbnail_link"
private const val NOTIFICATION_MATCH_ID_KEY = "matchId"
