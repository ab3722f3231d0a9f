package com.example.footballlovers2.media

import android.os.Bundle
import android.os.Looper
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import com.soccer.football.livescores.news.R
import org.robolectric.Shadows.shadowOf

/**
 * An activity with the app's activity component (view models through the app's Hilt graph) that
 * shows the app's main navigation graph from the destination named by the intent's "start" extra,
 * the way the main screen shows it after a tap on its bottom bar.
 */
class MediaTestHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    lateinit var navHost: NavHostFragment

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_FootballLiveScores)
        super.onCreate(savedInstanceState)
        navHost = NavHostFragment()
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        val graph = navHost.navController.navInflater.inflate(R.navigation.nav_main)
        graph.setStartDestination(intent.getIntExtra("start", R.id.newsFragment2))
        navHost.navController.graph = graph
    }
}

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

/** Skips the test while [className] is not in the build yet. */
fun assumeInBuild(className: String) {
    org.junit.Assume.assumeTrue(
        "$className is not in the build yet",
        runCatching { Class.forName(className) }.isSuccess
    )
}

/** The first view under this one (itself included) that [predicate] accepts. */
fun android.view.View.findFirst(predicate: (android.view.View) -> Boolean): android.view.View? {
    if (predicate(this)) return this
    if (this is android.view.ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).findFirst(predicate)?.let { return it }
    }
    return null
}
