package unnamed

object ArgumentChecks {

    @JvmStatic
    fun fail(message: String) {
        throw IllegalArgumentException(message)
    }

    /** Fails with prefix followed by value. */
    @JvmStatic
    fun fail(value: String, prefix: String) {
        throw IllegalArgumentException(prefix + value)
    }

    /** Fails with prefix followed by value. */
    @JvmStatic
    fun failWithValue(value: Int, prefix: String) {
        throw IllegalArgumentException(prefix + value)
    }

    /** value must be from 0 up to, not including, size. */
    @JvmStatic
    fun checkRange(value: Int, size: Int): Int {
        if (value < 0 || value >= size) throw IndexOutOfBoundsException()
        return value
    }
}
