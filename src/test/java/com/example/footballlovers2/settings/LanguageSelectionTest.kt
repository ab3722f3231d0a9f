package com.example.footballlovers2.settings

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.ui.settings.LanguageSelectionFragment
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AdManagerState
import unnamed.LocaleHelper

/** The language screen: the chosen language is stored, applied, and the app restarts through the splash. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectionTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch(): LanguageSelectionFragment {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val fragment = LanguageSelectionFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        return fragment
    }

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(fragment: LanguageSelectionFragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rowText(row: View): String =
        (row.findViewById<TextView>(R.id.language_name) ?: row.findViewById(R.id.header_title)).text.toString()

    @Test
    fun listsTheDefaultAndTheShippedLanguagesWithTheStoredOneChosen() {
        val fragment = launch()
        val rows = rows(fragment)
        assertEquals(
            listOf("Default language", "Phone default", "All languages", "English", "Español"),
            rows.map { rowText(it) }
        )
        val chosen = rows.filter { it.findViewById<RadioButton>(R.id.language_selected)?.isChecked == true }
        assertEquals(listOf("Phone default"), chosen.map { rowText(it) })
    }

    @Test
    fun choosingALanguageStoresAndAppliesItAndRestartsThroughTheSplash() {
        val fragment = launch()
        rows(fragment).first { rowText(it) == "Español" }.performClick()
        fragment.requireView().findViewById<View>(R.id.textView).performClick()
        settle()

        assertEquals("es", LocaleHelper.readLanguage(app))
        assertEquals("es", AdManagerState(app).prefs.getString("selected_language", null))
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val restart = shadowOf(app).nextStartedActivity
        assertEquals("com.example.footballlovers2.activities.SplashActivity", restart.component!!.className)
        assertTrue(restart.getBooleanExtra("extra_from_language_change", false))
    }

    @Test
    fun confirmingTheCurrentLanguageChangesNothing() {
        AdManagerState(app).prefs.edit().putString("selected_language", "en").commit()
        val fragment = launch()
        fragment.requireView().findViewById<View>(R.id.imageView).performClick()
        settle()

        assertEquals("en", LocaleHelper.readLanguage(app))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    @Config(qualifiers = "es")
    fun theSpanishStringsShipBesideTheDefault() {
        assertEquals("Partidos", app.getString(R.string.fixtures))
        assertEquals("Idioma", app.getString(R.string.settings_language))
        assertEquals("Idioma del teléfono", app.getString(R.string.phone_default_language))
    }
}
