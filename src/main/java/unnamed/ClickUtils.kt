package unnamed

import android.view.View

object ClickUtils {

    /** A click listener that ignores a repeated tap within 700 ms. */
    @JvmStatic
    fun setSafeClickListener(view: View, action: () -> Any?) = ViewClicks.setDebouncedClick(view, action)
}
