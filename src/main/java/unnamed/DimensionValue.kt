/*
 * A dimension built from a long value expression and an optional unit expression. It is serialized
 * to JSON through the built-in parser component and hashed with a memoized hash.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DimensionValue(
    @JvmField val value: Expression<Long>, 
    @JvmField val unit: Expression<DisplayUnit>?
) : JSONSerializable, Hashable {
    /**
     * Null until hash() first runs; after that, hash() returns it without recomputing.
     */
    @JvmField
    var cachedHash: Int? = null

    override fun writeToJSON(): JSONObject = builtInParserComponent.N5.value.serialize(builtInParsingContext, this)

    override fun hash(): Int {
        val cashedHash = cachedHash
        if (cashedHash != null) {
            return cashedHash
        }
        // Adds the class hash, the value's hash and the unit's hash, counting a missing unit as 0.
        val res = DimensionValue::class.hashCode() + value.hashCode() + (unit?.hashCode() ?: 0)
        cachedHash = res
        return res
    }

    companion object {
        val DEFAULT_UNIT = Expression.constant(DisplayUnit.DP)
    }
}
