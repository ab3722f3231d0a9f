/*
 * Holds a text style as expressions and compares two styles by evaluating each field against that
 * style's own resolver. hash adds a per-class hash to the hashes of the fields and caches the sum
 * after the first call. writeToJSON hands the object to the built-in text style parser. The
 * companion gives constant default expressions.
 */
package unnamed

import android.graphics.Color
import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class TextStyle(
    val fontFamily: Expression<String>?,
    val fontSize: Expression<Long>,
    val italic: Expression<DisplayUnit>,
    val extras: Expression<JSONObject>?,
    val sizeUnit: Expression<SizeUnit>?,
    val lineHeight: Expression<Long>?,
    val letterSpacing: Expression<Double>,
    val shadow: PositionData?,
    val color: Expression<Int>,
) : JSONSerializable, Hashable {

    /**
     * Filled by the first hash() call and returned after that; the fields are vals, so they never
     * change under the cached value.
     */
    private var _hash: Int? = null

    fun isEquivalentTo(
        otherModel: TextStyle?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver,
    ): Boolean {
        // A null other style never matches. For nullable fields, both sides must be null or
        // evaluate equal.
        if (otherModel == null) return false
        // The two shadow terms work together: when this style has a shadow it must be equivalent
        // to the other's, and when it has none the other must have none too. The && chain stops at
        // the first unequal field.
        return (
                fontFamily?.evaluate(resolver) == otherModel.fontFamily?.evaluate(otherResolver)
                && fontSize.evaluate(resolver) == otherModel.fontSize.evaluate(otherResolver)
                && italic.evaluate(resolver) == otherModel.italic.evaluate(otherResolver)
                && extras?.evaluate(resolver) == otherModel.extras?.evaluate(otherResolver)
                && sizeUnit?.evaluate(resolver) == otherModel.sizeUnit?.evaluate(otherResolver)
                && lineHeight?.evaluate(resolver) == otherModel.lineHeight?.evaluate(otherResolver)
                && letterSpacing.evaluate(resolver) == otherModel.letterSpacing.evaluate(otherResolver)
                && (shadow == null || shadow.isEquivalent(otherModel.shadow, resolver, otherResolver ))
                && (shadow != null || otherModel.shadow == null)
                && color.evaluate(resolver) == otherModel.color.evaluate(otherResolver)
                )
    }

    override fun hash(): Int {
        _hash?.let { return it }
        // The terms are added, so Int overflow wraps and their order doesn't change the sum.
        // shadow adds its own hash(), and the expressions add their hashCode.
        return ClassHashes.forClass(TextStyle::class.java).hashCode()
            .plus(fontFamily?.hashCode() ?: 0)
            .plus(fontSize.hashCode())
            .plus(italic.hashCode())
            .plus(extras?.hashCode() ?: 0)
            .plus(sizeUnit?.hashCode() ?: 0)
            .plus(lineHeight?.hashCode() ?: 0)
            .plus(letterSpacing.hashCode())
            .plus(shadow?.hash() ?: 0)
            .plus(color.hashCode()).also { _hash = it }
    }


    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.textStyleJsonParser.value.serialize(builtInParsingContext, this)
    }

    companion object {
        val fontSizeDefault = Expression.constant(12L)
        val sizeUnitDefault = Expression.constant(DisplayUnit.SP)
        val letterSpacingDefault = Expression.constant(0.0)
        val colorDefault = Expression.constant(Color.BLACK)
    }
}
