/*
 * Groups four long-valued expressions into one value that can be hashed and written to JSON.
 * hash() adds the class hash to the four expressions' hash codes and keeps the sum for later
 * calls. writeToJSON passes this object, with the built-in parsing context, to a serializer taken
 * from the built-in parser component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class ExpressionQuartet(
        val expressionA: Expression<Long>,
        val expressionB: Expression<Long>,
        val expressionC: Expression<Long>,
        val expressionD: Expression<Long>
) : JSONSerializable, Hashable {

    companion object {
        init {
            val zero = 0L
            Expression.constant(zero)
            Expression.constant(zero)
            Expression.constant(zero)
            Expression.constant(zero)
        }
    }

    /**
     * Null until hash() first runs; every later call returns this stored sum without recomputing
     * it.
     */
    private var hash: Int? = null

    override fun hash(): Int {
        val cached = hash
        if (cached != null) {
            return cached
        }
        // A plain sum, so the order of the four expressions does not change the result, and Int
        // overflow wraps around without error.
        val result = ExpressionQuartet::class.hashCode() +
                expressionA.hashCode() +
                expressionB.hashCode() +
                expressionC.hashCode() +
                expressionD.hashCode()
        hash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        // The cast throws ClassCastException if that component value is not an
        // ExpressionQuartetSerializer.
        val serializer = getBuiltInParserComponent().E.value as ExpressionQuartetSerializer
        return serializer.serialize(getBuiltInParsingContext(), this)
    }
}
