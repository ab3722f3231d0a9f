package unnamed

object Failures {

    /** A required view is missing: throws NullPointerException with message. */
    @JvmStatic
    fun raise(message: String) {
        throw NullPointerException(message)
    }

    @JvmStatic
    fun unreachable() {
        throw NoWhenBranchMatchedException()
    }

    /** Fails with prefix followed by value. */
    @JvmStatic
    fun invalidArgument(value: String, prefix: String) {
        throw IllegalArgumentException(prefix + value)
    }

    @JvmStatic
    fun concurrentModification() {
        throw ConcurrentModificationException()
    }
}
