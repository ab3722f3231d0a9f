package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Applies window insets to view; id picks how. 2 pads view by the system bars so its content
 * stays clear of them; 5 does the same with 8dp more at the bottom. owner is the screen the view belongs to.
 */
class WindowInsetsHandler(
    private val id: Int,
    private val view: View,
    private val owner: Any?
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (id) {
            2 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            }
            5 -> {
                // the team journey dialog: clear of the system bars, 8dp more at the bottom
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val extra = (8f * view.resources.displayMetrics.density).toInt()
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom + extra)
            }
        }
        return insets
    }
}
