/*
 * Closes the activity on back; the callback is created enabled, so it handles back presses while
 * it is registered.
 */
package unnamed

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/** Back closes the activity. */
class BackPressedCallback(private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
