package com.example.footballlovers2.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import com.example.footballlovers2.models.common.MatchDetail
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ShowMatchNotificationCoroutine

/**
 * Receives the alarm of a common match (the remote-settings fixtures, set by
 * TimeZoneUtils.setAlarmForCommon with the MatchDetail in "matchObj"): fetches its poster and posts
 * the "watch live" notification (ShowMatchNotificationCoroutine).
 */
class CommonReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val detail: MatchDetail? = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra("matchObj", MatchDetail::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra("matchObj")
        }
        // The broadcast stays open until the notification is posted, so the process is kept.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            // Without a loadable poster the notification goes out without a picture.
            val poster = try {
                URL(detail?.poster).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            ShowMatchNotificationCoroutine(intent, this@CommonReceiver, context.applicationContext, poster).run()
            pending.finish()
        }
    }
}
