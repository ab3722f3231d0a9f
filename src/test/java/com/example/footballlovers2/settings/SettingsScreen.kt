package com.example.footballlovers2.settings

import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.alarms.AppPieces
import com.soccer.football.livescores.news.R
import org.robolectric.Shadows.shadowOf

/** The settings screen as a user reaches it: the main screen, then Home's settings button. */
internal fun openSettings(): MainActivity {
    val main = AppPieces.startMain()
    main.findViewById<View>(R.id.settings_button).performClick()
    idle()
    return main
}

/** The main screen's navigation. */
internal fun MainActivity.nav(): NavController =
    (supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment).navController

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()
