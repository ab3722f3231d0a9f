/*
 * Two rotation defaults, start and end, each wrapping a constant expression of 50.0.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object RotationDefaults {

    @JvmField val startRotation = RotationHolder(DoubleValue(Expression.constant(50.0)))
    @JvmField val endRotation = RotationHolder(DoubleValue(Expression.constant(50.0)))
}
