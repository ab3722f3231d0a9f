/*
 * Pairs a unit expression with a numeric value expression as a serializable, hashable value. Two
 * instances are compared by their resolved values, hashed by expression identity with caching, and
 * written to JSON under "unit" and "value".
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

public class UnitValue(
    @JvmField public val unit: Expression<DisplayUnit>,
    @JvmField public val value: Expression<Double>
) : JSONSerializable, Hashable {
    @JvmField
    public var _hash: Int? = null
    
    /**
     * Both sides are evaluated, so different expression objects count as equal when they resolve
     * to the same unit and number. A null other gives false.
     */
    public fun equalsExpressions(other: UnitValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        return if (other == null) {
            false
        } else {
            unit.evaluate(resolver) == other.unit.evaluate(otherResolver) && 
            value.evaluate(resolver) == other.value.evaluate(otherResolver)
        }
    }
    
    /**
     * The sum is computed once and kept in _hash. Because _hash is public and mutable, setting it
     * to null forces a recount.
     */
    public override fun hash(): Int {
        if (_hash != null) {
            return _hash!!
        }
        
        var result = UnitValue::class.hashCode()
        result += unit.hashCode()
        result += value.hashCode()
        
        _hash = result
        return result
    }
    
    public override fun writeToJSON(): JSONObject {
        val expressionParser = getBuiltInParserComponent().M2.value as ExpressionParserComponent
        val parsingContext = getBuiltInParsingContext()
        
        return JSONObject().apply {
            // The unit is written through DisplayUnit.TO_STRING, while value is written without a
            // converter.
            JsonExpressionParser.writeExpression(parsingContext, this, "unit", unit, DisplayUnit.TO_STRING)
            JsonExpressionParser.writeExpression(parsingContext, this, "value", value)
        }
    }
    
    private companion object {
        init {
            Expression.constant(DisplayUnit.DP)
        }
    }
}
