/*
 * Pairs two expressions as a serializable, hashable value; writeToJSON hands itself and the
 * built-in parsing context to a serializer taken from builtInParserComponent.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionPairValue(
    val firstValue: Expression<*>,
    val secondValue: Expression<*>,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val holder = builtInParserComponent.c6.value
        return holder.serialize(context, this)
    }

    /**
     * The hash is the sum of the class hash and both expressions' hashCode, with Int overflow
     * wrapping around; it is computed once and then returned from the cache.
     */
    override fun hash(): Int {
        val cached = cachedHash
        if (cached != null) {
            return cached
        } else {
            val classHash = ExpressionPairValue::class.hashCode()
            val firstHash = firstValue.hashCode()
            val secondHash = secondValue.hashCode()
            val result = classHash + firstHash + secondHash
            cachedHash = result
            return result
        }
    }

    companion object {
        val defaultUnit: Expression<DisplayUnit> = Expression.constant(DisplayUnit.DP)
    }
}
