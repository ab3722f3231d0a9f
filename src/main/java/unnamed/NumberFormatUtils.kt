package unnamed

/** Number texts of the World Cup overview. */
object NumberFormatUtils {
    /** [value] with [decimals] digits after the point. */
    fun formatDecimals(value: Double, decimals: Int): String = "%.${decimals}f".format(value)
}
