package unnamed

import com.yandex.div.json.expressions.Expression

object ProgressDefaults {
    /**
     * Alpha defaults to 0.8 here, unlike the 1.0 in CardDefaults and DefaultValues2.
     */
    @JvmField val alphaDefault = Expression.constant(0.8)
    @JvmField val falseDefault = Expression.constant(false)
    @JvmField val trueDefault = Expression.constant(true)
    /**
     * The default duration is a FixedLength of 1.
     */
    @JvmField val durationDefault = FixedLength(Expression.constant(1L))
    // The number picks which check the shared validator class performs.
    @JvmField val durationValidator = SizeValidator(22)
}
