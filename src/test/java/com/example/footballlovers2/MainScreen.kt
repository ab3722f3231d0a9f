package com.example.footballlovers2

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.example.footballlovers2.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soccer.football.livescores.news.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The main screen as a returning user reaches it (the splash sends a user who finished onboarding
 * straight to MainActivity), and the steps a user takes on it.
 */
fun openMainScreen(): MainActivity {
    RuntimeEnvironment.getApplication().getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE)
        .edit().putBoolean("first_time_user", false).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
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

/**
 * Runs the main looper, its clock a little ahead each time, until [condition] holds, while the
 * server answers on other threads.
 */
fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met in $timeoutMs ms")
}

/** The first view under this one (itself included) that [predicate] accepts. */
fun View.findFirst(predicate: (View) -> Boolean): View? {
    if (predicate(this)) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).findFirst(predicate)?.let { return it }
    }
    return null
}

/** The texts shown under this view, in layout order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is android.widget.TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
