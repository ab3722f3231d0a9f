package com.example.footballlovers2.alarms

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import com.example.footballlovers2.StandInServerRule
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.soccer.football.livescores.news.R
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppDataStore

/**
 * What the alarm, live-notification, widget, premium and settings tests share: the main screen as
 * a returning user's start opens it, the activity an intent of the app names, a fresh app
 * database, and waiting for the work the app does off the main thread.
 */
internal object AppPieces {
    private val opened = ArrayList<ActivityController<out Activity>>()

    /** Ends the activities the test opened, as the end of the test's process does (AppRule). */
    fun closeActivities() {
        opened.reversed().forEach { runCatching { it.close() } }
        opened.clear()
    }

    /**
     * A returning user's main screen (the splash hands a returning user straight to MainActivity),
     * opened with [intent] when a notification or the splash hands one over; returns once Home
     * lists the day's fixtures from the stand-in server.
     */
    fun startMain(intent: Intent? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE).edit().putBoolean("first_time_user", false).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).also { opened += it }.setup().get()
        waitFor { main.findViewById<ExpandableListView>(R.id.matches_list).expandableListAdapter != null }
        return main
    }

    /** The activity that [intent] names, started as the system starts it. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }

    /**
     * The next activity the app started, passing over its permission requests (the system shows
     * those over the app, which stays where it is).
     */
    fun nextStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: return null
            if (intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) return intent
        }
    }

    /** The rows [list] shows on a phone-sized screen. */
    fun rows(list: ViewGroup): List<View> {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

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

/**
 * Per test: the stand-in server on loopback with the app's base URL on it (StandInServerRule), and
 * at the end the activities the test opened through AppPieces are ended, so that none lives on
 * into the next test (a theme change recreates every live activity).
 */
class AppRule : TestRule {
    override fun apply(base: Statement, description: Description): Statement =
        StandInServerRule().apply(object : Statement() {
            override fun evaluate() {
                try {
                    base.evaluate()
                } finally {
                    AppPieces.closeActivities()
                    // The app's language is kept by AppCompat for the whole JVM: back to the phone's.
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
                }
            }
        }, description)
}
