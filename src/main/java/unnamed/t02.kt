/*
 * Defines a sealed value with two variants, s02 and r02, each wrapping a payload b. hash() adds
 * the concrete class's hash to the payload's hash and caches the sum. matches() takes the other
 * instance's payload whatever its variant, then compares by payload type, evaluating expressions
 * with a separate resolver for each side.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

sealed class t02 : JSONSerializable, Hashable {
    /**
     * Stays null until the first hash() call and is never cleared afterwards.
     */
    private var _hash: Int? = null

    override fun hash(): Int {
        _hash?.let { return it }

        val hash = this::class.hashCode() + when (this) {
            is s02 -> b.hash()
            is r02 -> b.hash()
        }

        _hash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject = getBuiltInParserComponent().S6.value.a(getBuiltInParsingContext(), this)

    fun matches(other: t02?, expressionResolver: ExpressionResolver, otherExpressionResolver: ExpressionResolver): Boolean {
        other ?: return false

        when (this) {
            is s02 -> {
                val cast = when (other) {
                    is s02 -> other.b
                    is r02 -> other.b
                }
                // If the other payload is not a cz1, the cast yields null and b.a decides the
                // result.
                return b.a(cast as? cz1, expressionResolver, otherExpressionResolver)
            }
            is r02 -> {
                val cast = when (other) {
                    is s02 -> other.b
                    is r02 -> other.b
                }
                // A payload of any other type makes the result false.
                val castCircle = cast as? lg1 ?: return false

                val value = b
                val otherStroke = castCircle.c
                val stroke = value.c
                // Compares field a by evaluated values, each under its own resolver. Stroke c
                // matches only when both strokes are null or stroke.a accepts the other's stroke.
                return value.a?.evaluate(expressionResolver) == castCircle.a?.evaluate(otherExpressionResolver)
                        && value.b.a(castCircle.b, expressionResolver, otherExpressionResolver)
                        && (if (stroke != null) stroke.a(otherStroke, expressionResolver, otherExpressionResolver) else otherStroke == null)
            }
        }
    }
}
