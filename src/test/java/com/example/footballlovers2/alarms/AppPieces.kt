package com.example.footballlovers2.alarms

import android.app.Notification
import android.content.Context
import android.os.Looper
import com.example.footballlovers2.database.appdb.DatabaseApp
import org.robolectric.Shadows.shadowOf
import unnamed.AppDataStore

/**
 * What the alarm, live-notification and widget tests share: the app's classes that come into the
 * build with MainActivity / SplashActivity, reached by name (until then the tests that need them
 * are skipped), a fresh app database, and waiting for the work the app does off the main thread.
 */
internal object AppPieces {

    fun find(name: String): Class<*>? =
        try {
            Class.forName(name)
        } catch (_: ClassNotFoundException) {
            null
        }

    val alarmReceiver get() = find("com.example.footballlovers2.alarms.AlarmReceiver")
    val alarmFragment get() = find("com.example.footballlovers2.ui.alarm.AlarmFragment")
    val matchEventService get() = find("com.example.footballlovers2.services.MatchEventService")
    val messagingService get() = find("com.example.footballlovers2.core.fcm.FunsolFirebaseMessagingService")
    val liveWidget get() = find("com.example.footballlovers2.widgets.LiveWidget")
    val timeZoneUtils get() = find("unnamed.TimeZoneUtils")

    /** The app database as a new process opens it (the test's app has a data directory of its own). */
    fun freshDao(context: Context): AppDataStore {
        val field = DatabaseApp::class.java.getDeclaredField("INSTANCE")
        field.isAccessible = true
        field.set(null, null)
        return DatabaseApp.getInstance(context).getDao()
    }

    /** Runs block off the main thread (Room refuses the main thread) and waits for it. */
    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        val thread = Thread { result = runCatching(block) }
        thread.start()
        thread.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until condition holds (background work posts back to it). */
    fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun Notification.title(): String? = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    fun Notification.text(): String? = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
}
