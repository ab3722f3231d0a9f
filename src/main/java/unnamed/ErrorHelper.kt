package unnamed

object ErrorHelper {

    /** A required view is missing: throws NullPointerException with message. */
    @JvmStatic
    fun fail(message: String) {
        throw NullPointerException(message)
    }

    /** Throws IllegalStateException with prefix, subject and suffix in that order. */
    @JvmStatic
    fun fail(subject: String, suffix: String, prefix: String) {
        throw IllegalStateException(prefix + subject + suffix)
    }

    @JvmStatic
    fun reportMissing(message: String) {
        throw NullPointerException(message)
    }

    @JvmStatic
    fun throwNullPointer(message: String) {
        throw NullPointerException(message)
    }
}
