package com.example.footballlovers2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soccer.football.livescores.news.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a user does in the app under Robolectric: start it, look at the screen, tap, follow the screens it opens. */
object UserSteps {

    /** The app's database is one static instance that outlives each test's application: emptied (off the main thread). */
    fun emptyAppDatabase() {
        val db = DatabaseApp.getInstance(RuntimeEnvironment.getApplication())
        Thread { db.clearAllTables() }.apply { start(); join() }
    }

    /** A user who went through onboarding on an earlier start, and follows nothing. */
    fun returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE).edit().putBoolean("first_time_user", false).commit()
        emptyAppDatabase()
    }

    /** The main screen as a returning user gets it from the splash (onboarding done on an earlier start). */
    fun startAsReturningUser(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        returningUser()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        waitFor("the day's fixtures on Home") { shown(main).isNotEmpty() && viewWithText(main, "Premier League") != null }
        return main
    }

    /** A tap on the bottom navigation's item [itemId]. */
    fun MainActivity.tapTab(itemId: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(itemId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen that the main navigation shows now. */
    fun MainActivity.currentScreen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The first view under [root] (itself included) that [predicate] accepts. */
    fun findFirst(root: View, predicate: (View) -> Boolean): View? {
        if (predicate(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findFirst(root.getChildAt(i), predicate)?.let { return it }
        return null
    }

    /** Runs the main looper, in real time too (the app works on background threads), until [done] holds. */
    fun waitFor(what: String, limitMillis: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + limitMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The next screen of the app that [from] starts (system requests such as permissions are passed over). */
    fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        waitFor("a screen started from ${from.javaClass.simpleName}") {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }?.also { next = it } != null
        }
        return next!!
    }

    /** Starts the activity that [intent] names, as the system does. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts shown on the screen (visible views only, the typed text of a field left out). */
    fun shown(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The visible view under [root] that shows exactly [text], or null. */
    fun viewWithText(activity: Activity, text: String): View? = viewWithText(activity.window.decorView, text)

    fun viewWithText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root !is EditText && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the row under [root] that shows [text]: the nearest view from the text up that reacts to a tap. */
    fun tapRow(activity: Activity, text: String) = tapRow(activity.window.decorView, text)

    fun tapRow(root: View, text: String) {
        var view: View = viewWithText(root, text) ?: throw AssertionError("'$text' is not on the screen: ${texts(root)}")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** The row of a list (the list's direct child) that shows [text]. */
    fun rowWithText(list: ViewGroup, text: String): View {
        var view: View = viewWithText(list, text) ?: throw AssertionError("'$text' is not in the list")
        while (view.parent !== list) view = view.parent as View
        return view
    }

    fun rows(activity: Activity, listId: Int): Int = activity.findViewById<RecyclerView>(listId)?.adapter?.itemCount ?: 0
}
