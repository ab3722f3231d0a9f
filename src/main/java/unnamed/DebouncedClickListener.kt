package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Runs action on a click unless the previous accepted click was less than intervalMs ago, so a
 * double tap runs it once.
 */
class DebouncedClickListener(
    private val intervalMs: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {

    /** For an action object that takes no arguments (a Function0). */
    @Suppress("UNCHECKED_CAST")
    constructor(intervalMs: Long, action: Function<*>) : this(intervalMs, { _: View -> (action as () -> Any?)() })

    private var lastClickAt = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < intervalMs) return
        lastClickAt = now
        action(v)
    }
}
