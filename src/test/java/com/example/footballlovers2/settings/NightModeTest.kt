package com.example.footballlovers2.settings

import android.app.Activity
import android.os.Looper
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.example.footballlovers2.application.FootballApplication
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdManagerState

/** The night-mode setting: stored as selected_app_theme (0 night, 1 day) and applied at start. */
@RunWith(RobolectricTestRunner::class)
class NightModeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theStoredThemeIsAppliedAtStart() {
        val application = app as FootballApplication
        AdManagerState(app).prefs.edit().putInt("selected_app_theme", 1).commit()
        application.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        AdManagerState(app).prefs.edit().putInt("selected_app_theme", 0).commit()
        application.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** Runs once MainActivity and SettingsFragment are in the build. */
    @Test
    fun theSettingsSwitchChangesAndKeepsTheTheme() {
        val main = classOrNull("com.example.footballlovers2.activities.MainActivity")
        assumeTrue(main != null && classOrNull("com.example.footballlovers2.ui.settings.SettingsFragment") != null)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(main as Class<Activity>).setup().get() as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment
        host.navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()

        val switch = host.requireView().findViewById<CompoundButton>(R.id.switch_dark_mode)
        // nothing stored yet reads as night
        assertTrue(switch.isChecked)
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(switch.isChecked)
        assertEquals(1, AdManagerState(app).prefs.getInt("selected_app_theme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}

internal fun classOrNull(name: String): Class<*>? =
    try {
        Class.forName(name)
    } catch (_: ClassNotFoundException) {
        null
    }
