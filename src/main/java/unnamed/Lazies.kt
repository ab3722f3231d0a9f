package unnamed

object Lazies {

    /** A value made by initializer on first read and kept after that. */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
