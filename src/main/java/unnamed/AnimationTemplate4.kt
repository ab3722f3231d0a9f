/*
 * Holds the five animation properties of a template (duration and start delay as Long expressions,
 * end alpha and end scale as Double expressions, and the interpolator as an EaseType expression),
 * each wrapped in a Field, and turns itself into JSON by passing itself to the animation
 * serializer of the built-in parser component.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class AnimationTemplate4(
    @JvmField val duration: Field<Expression<Long>>,
    @JvmField val startDelay: Field<Expression<Long>>,
    @JvmField val endAlpha: Field<Expression<Double>>,
    @JvmField val endScale: Field<Expression<Double>>,
    @JvmField val interpolator: Field<Expression<EaseType>>,
) : JSONSerializable, JsonTemplate<JSONSerializable> {
    override fun writeToJSON(): JSONObject {
        // The JSON layout is defined entirely by animationSerializer; this class only supplies
        // itself and the built-in parsing context.
        return getBuiltInParserComponent().animationSerializer.value.serialize(getBuiltInParsingContext(), this)
    }

    companion object {
        private val defaultDuration = Expression.constant(1.0)
        private val defaultStartDelay = Expression.constant(1.0)
        private val defaultEndAlpha = Expression.constant(1.0)
        private val defaultEndScale = Expression.constant(1.0)
        private val defaultInterpolator = Expression.constant(EaseType.EASE_IN_OUT)
    }
}
