/*
 * Robolectric tests that drive the settings screen through the real main activity. Each test
 * starts from cleared preferences. They check three things: the stored theme value is applied when
 * the application is created, the night-mode switch flips and stores the theme, and the rate,
 * premium and back controls start the expected intents or return home. Preferences are read and
 * written through AdManagerState's prefs. Started intents are taken one at a time from
 * AppPieces.nextStarted, so the order of the clicks matters.
 */
package com.example.footballlovers2.settings

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.example.footballlovers2.activities.PremiumActivity
import com.example.footballlovers2.alarms.AppPieces
import com.example.footballlovers2.alarms.AppRule
import com.example.footballlovers2.application.FootballApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdManagerState

/**
 * The settings screen from Home's settings button: the night-mode switch changes the
 * theme and keeps it (stored as selected_app_theme, 0 night, 1 day, applied at the app's start);
 * the rating row opens the store listing, the premium card the premium screen, back returns home.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    @get:Rule
    val appRule = AppRule()

    /**
     * A getter, so each use asks Robolectric for the current test's application instead of holding
     * one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun nothingStored() {
        // Clearing before each test makes an absent selected_app_theme the starting point, which
        // the switch test relies on. commit writes synchronously, so the first read in the test
        // already sees the cleared store.
        AdManagerState(app).prefs.edit().clear().commit()
    }

    @Test
    fun theStoredThemeIsAppliedAtStart() {
        val application = app as FootballApplication
        AdManagerState(app).prefs.edit().putInt("selected_app_theme", 1).commit()
        // onCreate is called again by hand so the application reads the value just stored: 1 gives
        // MODE_NIGHT_NO, and on the second pass 0 gives MODE_NIGHT_YES.
        application.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        AdManagerState(app).prefs.edit().putInt("selected_app_theme", 0).commit()
        application.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theNightModeSwitchChangesAndKeepsTheTheme() {
        val main = openSettings()
        val switch = main.findViewById<CompoundButton>(R.id.switch_dark_mode)
        // Nothing stored reads as night.
        assertTrue(switch.isChecked)
        switch.performClick()
        // The click's work may be posted to the main looper; draining it first keeps the three
        // checks below from reading stale state.
        idle()

        assertFalse(switch.isChecked)
        // 0 is only the fallback for a missing key here; reading back 1 proves the switch wrote
        // day.
        assertEquals(1, AdManagerState(app).prefs.getInt("selected_app_theme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theRowsOpenTheStoreListingAndThePremiumScreenAndBackReturnsHome() {
        val main = openSettings()
        assertEquals(R.id.settingsFragment, main.nav().currentDestination!!.id)
        val bottom = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // On settings the bottom bar is GONE; after back it must be VISIBLE again at home.
        assertEquals(View.GONE, bottom.visibility)

        main.findViewById<View>(R.id.btn_rate_us).performClick()
        // The !! fails the test if the click started nothing; the rating intent is taken before
        // the premium one because they were started in that order.
        val rating = AppPieces.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, rating.action)
        assertEquals("market://details?id=com.soccer.football.livescores.news", rating.dataString)

        main.findViewById<View>(R.id.premium_card).performClick()
        assertEquals(PremiumActivity::class.java.name, AppPieces.nextStarted()!!.component!!.className)

        main.findViewById<View>(R.id.btn_back).performClick()
        idle()
        assertEquals(R.id.homeFragment2, main.nav().currentDestination!!.id)
        assertEquals(View.VISIBLE, bottom.visibility)
    }
}
