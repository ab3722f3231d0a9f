/*
 * Holds the six template fields of an animation (interpolator, start and end values, pivot point
 * and reversibility), each a Field wrapping an Expression. It writes itself to JSON by handing
 * itself to a serializer from the built-in parser component. The companion supplies a constant
 * expression for each of the six fields.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class AnimationTemplate3(
    @JvmField val interpolator: Field<Expression<AnimationInterpolator>>, 
    @JvmField val startValue: Field<Expression<Double>>, 
    @JvmField val endValue: Field<Expression<Double>>, 
    @JvmField val pivotX: Field<Expression<Double>>, 
    @JvmField val pivotY: Field<Expression<Double>>, 
    @JvmField val isReversible: Field<Expression<Boolean>>
) : JSONSerializable, JsonTemplate<JSONSerializable> {
    /**
     * The serializer is given the built-in parsing context and this template, and it builds the
     * JSONObject.
     */
    override fun writeToJSON(): JSONObject = builtInParserComponent.o5.value.serialize(builtInParsingContext, this)

    companion object {
        val DEFAULT_EASING = Expression.constant(AnimationInterpolator.EASE_IN_OUT)
        // Start, end and both pivots all default to the constant 1.0, and reversibility defaults
        // to false.
        val DEFAULT_START_VALUE = Expression.constant(1.0)
        val DEFAULT_END_VALUE = Expression.constant(1.0)
        val DEFAULT_PIVOT_X = Expression.constant(1.0)
        val DEFAULT_PIVOT_Y = Expression.constant(1.0)
        val DEFAULT_IS_REVERSIBLE = Expression.constant(false)
    }
}
