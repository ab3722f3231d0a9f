package unnamed

import java.io.EOFException

/** Throwers for states the callers treat as impossible or invalid. */
object Assertions {

    @JvmStatic
    fun fail() {
        throw NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun fail(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun unreachable() {
        throw NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun noWhenBranchMatched() {
        throw NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun throwNoWhenBranchMatched() {
        throw NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun warn(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun invalidArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    /** The input ended where more data was required. */
    @JvmStatic
    fun handleEndOfInput() {
        throw EOFException()
    }
}
