package unnamed

import android.app.Activity

/** A click action picked by id that works on target: 20 closes the activity target. */
class ClickListener(private val target: Any?, private val id: Int) : () -> Unit {

    override fun invoke() {
        when (id) {
            20 -> (target as Activity).finish()
        }
    }
}
