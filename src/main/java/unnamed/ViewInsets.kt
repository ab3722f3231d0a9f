/*
 * Static wrappers over ViewCompat's window-insets calls for Java callers. setInsetsListener and
 * setOnApplyWindowInsetsListener make the same call under two names, so a listener set by either
 * replaces the other's.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object ViewInsets {

    @JvmStatic
    fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }

    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }

    @JvmStatic
    fun requestApplyInsets(view: View) {
        ViewCompat.requestApplyInsets(view)
    }
}
