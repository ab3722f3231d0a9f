package unnamed

/** The state handed to the main thread once a source is ready. */
class ReadyState

/**
 * Posted to the main thread with a ready state, for its owner (kind 24). The code names no work
 * for it, and nothing posts one.
 */
class ReadyRunner(val kind: Int, val owner: Any?, val state: ReadyState?) : Runnable {
    override fun run() {
    }
}
