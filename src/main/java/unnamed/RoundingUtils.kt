package unnamed

import kotlin.math.roundToInt

object RoundingUtils {

    /** value rounded to the nearest Int, halves away from zero. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
