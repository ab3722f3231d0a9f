package unnamed

import android.view.View

/** Sets a click listener that ignores a repeated tap within 700 ms. */
object ViewClicks {

    @JvmStatic
    fun setDebouncedClick(view: View, action: () -> Any?) {
        view.setOnClickListener(DebouncedClickListener(700L, action))
    }

    @JvmStatic
    fun onClick(view: View, action: () -> Any?) = setDebouncedClick(view, action)
}
