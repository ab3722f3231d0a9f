/*
 * Walks through the language screen. openLanguages clicks btn_language in settings and checks that
 * navigation reached the language destination. Rows are named by their language_name, or else
 * their header_title, so headers and languages form one ordered list. The first test picks Español
 * and follows the change: the stored language, AppCompat's locales, the system LocaleManager, the
 * splash intent, then a main intent that clears the task. It switches Robolectric's qualifiers so
 * the new main screen resolves Spanish. The second test confirms the stored English and expects no
 * restart; the third reads the Spanish resources directly.
 */
package com.example.footballlovers2.settings

import android.app.LocaleManager
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.SplashActivity
import com.example.footballlovers2.alarms.AppPieces
import com.example.footballlovers2.alarms.AppRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AdManagerState
import unnamed.LocaleHelper

/**
 * The language screen from the settings: it lists the phone's default and the shipped languages
 * with the stored one chosen; choosing another stores it, hands it to the system and restarts
 * through the splash into the main screen in that language; confirming the current one changes
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectionTest {
    @get:Rule
    val appRule = AppRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun nothingStored() {
        // Removes selected_language, so the first test finds Phone default chosen.
        AdManagerState(app).prefs.edit().clear().commit()
    }

    private fun openLanguages(): MainActivity {
        val main = openSettings()
        main.findViewById<View>(R.id.btn_language).performClick()
        idle()
        assertEquals(R.id.languageSelectionFragment, main.nav().currentDestination!!.id)
        return main
    }

    private fun rows(main: MainActivity): List<View> = AppPieces.rows(main.findViewById<RecyclerView>(R.id.recyclerView))

    /**
     * A header row has no language_name, so its header_title is used. A row with neither would
     * throw on .text.
     */
    private fun rowText(row: View): String =
        (row.findViewById<TextView>(R.id.language_name) ?: row.findViewById(R.id.header_title)).text.toString()

    @Test
    fun choosingALanguageRestartsThroughTheSplashIntoTheMainScreenInThatLanguage() {
        val main = openLanguages()
        val rows = rows(main)
        // Three headers and two language rows interleave: Default language above Phone default,
        // and All languages above English and Español.
        assertEquals(
            listOf("Default language", "Phone default", "All languages", "English", "Español"),
            rows.map { rowText(it) }
        )
        // Header rows have no radio button, so ?. turns them into false and only language rows can
        // be chosen.
        val chosen = rows.filter { it.findViewById<RadioButton>(R.id.language_selected)?.isChecked == true }
        assertEquals(listOf("Phone default"), chosen.map { rowText(it) })

        rows.first { rowText(it) == "Español" }.performClick()
        // Clicking the row only marks it; the textView click applies the choice, after which the
        // restart intent is queued.
        main.findViewById<View>(R.id.textView).performClick()
        idle()
        assertEquals("es", LocaleHelper.readLanguage(app))
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // AppCompat hands the choice to the system, which gives it to the app's screens from now on.
        val systemLocales = app.getSystemService(LocaleManager::class.java).applicationLocales
        assertEquals("es", systemLocales.toLanguageTags())
        // "+es" adds es to the current qualifiers, so screens opened after this line resolve
        // Spanish resources, as the system's locale would give them.
        RuntimeEnvironment.setQualifiers("+" + systemLocales.toLanguageTags())

        val restart = AppPieces.nextStarted()!!
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra("extra_from_language_change", false))
        // Opening the splash with the restart intent is what starts the main intent read next.
        val splash = AppPieces.open(restart)
        val toMain = AppPieces.nextStarted()!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // The cleared task drops the old settings screen, so only the new main screen, in Spanish,
        // remains.
        assertTrue(toMain.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        val home = AppPieces.startMain(toMain)
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
        // Partidos is the Spanish fixtures string checked in the last test. Its presence on the
        // bottom tab shows the new screen reads Spanish.
        assertEquals("Partidos", tabs.findItem(R.id.homeFragment2).title.toString())
    }

    @Test
    fun confirmingTheCurrentLanguageChangesNothing() {
        AdManagerState(app).prefs.edit().putString("selected_language", "en").commit()
        val main = openLanguages()
        // Here the confirm click is on imageView, with en already stored. The stored value stays
        // en, and no screen is started.
        main.findViewById<View>(R.id.imageView).performClick()
        idle()

        assertEquals("en", LocaleHelper.readLanguage(app))
        assertNull(AppPieces.nextStarted())
    }

    @Test
    @Config(qualifiers = "es")
    fun theSpanishStringsShipBesideTheDefault() {
        assertEquals("Partidos", app.getString(R.string.fixtures))
        assertEquals("Idioma", app.getString(R.string.settings_language))
        assertEquals("Idioma del teléfono", app.getString(R.string.phone_default_language))
    }
}
