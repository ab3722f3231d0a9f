package com.example.footballlovers2.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soccer.football.livescores.news.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A plain host for the app's @AndroidEntryPoint fragments in tests: an activity with the app's
 * theme whose component comes from the application's graph, as the Hilt_ bases of the app's
 * activities make it.
 */
class HiltHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_FootballLiveScores)
        super.onCreate(savedInstanceState)
    }
}
