package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * The app's settings store, the "FOOTBALL_V3" preferences, provided as one instance by the
 * application component. Callers also name it AppPreferences, PremiumPrefs and ThemePreferences,
 * and its preferences prefs, preferences and sharedPreferences.
 */
class AdManagerState(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE)

    @JvmField
    val preferences: SharedPreferences = prefs

    @JvmField
    val sharedPreferences: SharedPreferences = prefs

    /**
     * The stored user id, created and stored first when missing or empty.
     */
    fun getUserToken(): String {
        var userUUID = prefs.getString("userUUID_", null)
        if (userUUID == null || userUUID.length == 0) {
            userUUID = UUID.randomUUID().toString()
            prefs.edit().putString("userUUID_", userUUID).apply()
        }
        return userUUID
    }

    /**
     * The stored push subscription id; the text "null" while none is stored.
     */
    fun getOneSignalId(): String {
        return prefs.getString("one_signal_id", "null") ?: "null"
    }
}
