package unnamed

/** A callback that pauses, or runs its action (once). */
interface AdCallback {
    fun pause()
    fun run()
    fun runOnce()
}

/** An action with no argument and no result. */
typealias Action = () -> Unit

/** A flag set once its action has run, so the action does not run again. */
class FlagHolder {
    @JvmField
    var done: Boolean = false
}
