package com.example.footballlovers2.application

import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import unnamed.AdManagerState
import unnamed.InjectableApplication

/**
 * The application. Its settings store is injected before onCreate runs (InjectableApplication).
 */
@HiltAndroidApp
class FootballApplication : InjectableApplication() {

    @Inject
    lateinit var themePrefs: AdManagerState

    override fun onCreate() {
        super.onCreate()
        // The theme chosen in the settings: stored 0 (also when missing) is night, 1 is day.
        when (themePrefs.prefs.getInt("selected_app_theme", 0)) {
            0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
