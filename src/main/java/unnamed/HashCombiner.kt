package unnamed

/**
 * The helpers that data classes' hashCode and string templates were compiled into: each hash
 * step adds a field's hash to the running value and multiplies by the given factor.
 */
object HashCombiner {
    /** (acc + value) * multiplier: one int field folded into a hash. */
    @JvmStatic
    fun combineHash(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier

    /** (acc + value.hashCode()) * multiplier: one float field folded into a hash. */
    @JvmStatic
    fun combineHash(value: Float, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    /** One int field folded into a hash, the arguments as the Java callers give them. */
    @JvmStatic
    fun mix(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier

    /** (acc + list.hashCode()) * multiplier: a list field folded into a hash. */
    @JvmStatic
    fun combineList(acc: Int, multiplier: Int, list: List<*>?): Int = (acc + list.hashCode()) * multiplier

    /** "prefix" + number, e.g. a positive goal difference as "+3". */
    @JvmStatic
    fun concat(number: Int, prefix: String): String = prefix + number

    @JvmStatic
    fun withPrefix(number: Int, prefix: String): String = prefix + number

    @JvmStatic
    fun combine(first: String?, second: String): StringBuilder = StringBuilder().append(first).append(second)
}
