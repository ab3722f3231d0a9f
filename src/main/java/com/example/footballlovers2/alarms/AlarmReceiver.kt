package com.example.footballlovers2.alarms

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.database.appdb.Alarm
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.services.MatchEventService
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AlarmReceiverJob
import unnamed.MessagingHelper
import unnamed.TimeZoneUtils

/**
 * Receives a match's alarm (the Alarm row in "matchObj", set by TimeZoneUtils.setAlarm): posts the
 * reminder, whose tap opens the match, starts the live-match service for it, and then
 * (AlarmReceiverJob) drops the stored alarm and the scheduled one.
 */
class AlarmReceiver : BroadcastReceiver() {
    val logTag = "ALARM_RECEIVER"

    override fun onReceive(context: Context, intent: Intent?) {
        val alarm: Alarm? = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra("matchObj", Alarm::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra("matchObj")
        }
        if (alarm != null) {
            Log.i(logTag, "onReceive: reminder for ${alarm.fixtureId}")
            showReminder(context, alarm)
            // The service's title is the alarm's name before " at " ("A v B at 19:00").
            ContextCompat.startForegroundService(
                context,
                Intent(context, MatchEventService::class.java).putExtra("fixture_name", alarm.name)
            )
        }
        CoroutineScope(Dispatchers.IO).launch {
            AlarmReceiverJob(intent, this@AlarmReceiver, DatabaseApp.getInstance(context).getDao(), context.applicationContext).run()
        }
    }

    /**
     * The reminder: the alarm's name as its text. Tapping it opens the match: MainActivity gets
     * "forNavigateToMatch" with notify_fixture_id, which HomeFragment opens.
     */
    private fun showReminder(context: Context, alarm: Alarm) {
        MessagingHelper.register(context)
        val open = Intent(context, MainActivity::class.java).apply {
            putExtra("extraData", "forNavigateToMatch")
            putExtra("notify_fixture_id", alarm.fixtureId)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val pendingIntent = PendingIntent.getActivity(
            context, alarm.alarmId, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, context.getString(R.string.football_channel_id))
            .setSmallIcon(R.drawable.splash_image_1)
            .setContentTitle("Live Score")
            .setContentText(alarm.name)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(alarm.alarmId, notification)
    }

    companion object {
        /** Sets the alarm to fire at the match's start (alarmTime, in seconds); returns its request code. */
        @JvmStatic
        fun setAlarm(context: Context, alarm: Alarm): Int =
            TimeZoneUtils.setAlarm(context, alarm.alarmTime.toString(), alarm, null)
    }
}
