package unnamed

object ExceptionHelper {

    /** A required view is missing: throws NullPointerException with message. */
    @JvmStatic
    fun raise(message: String) {
        throw NullPointerException(message)
    }
}
