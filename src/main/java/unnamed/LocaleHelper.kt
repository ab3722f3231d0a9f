package unnamed

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * The app's language: stored in the settings store, applied through AppCompat, and the app
 * restarted through the splash screen, which then opens the main screen afresh.
 */
object LocaleHelper {
    private const val KEY_LANGUAGE = "selected_language"

    /** The stored language code, "default" for the phone's own language; null before any choice. */
    fun readLanguage(context: Context): String? =
        AdManagerState(context).prefs.getString(KEY_LANGUAGE, null)

    fun updateLocale(context: Context, languageCode: String) {
        AdManagerState(context).prefs.edit().putString(KEY_LANGUAGE, languageCode).apply()
        AppCompatDelegate.setApplicationLocales(
            if (languageCode == "default") LocaleListCompat.getEmptyLocaleList()
            else LocaleListCompat.forLanguageTags(languageCode)
        )
        // SplashActivity by name: it reads extra_from_language_change in handleLanguageChange.
        context.startActivity(
            Intent().setClassName(context, "com.example.footballlovers2.activities.SplashActivity")
                .putExtra("extra_from_language_change", true)
        )
    }
}
