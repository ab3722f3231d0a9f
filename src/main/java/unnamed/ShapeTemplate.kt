/*
 * Pairs a shape state with a radius expression. It serializes through the built-in parser
 * component and caches its hash after the first computation.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ShapeTemplate(
    @JvmField val shape: StateHolder, 
    @JvmField val radius: Expression<Long>
) : JSONSerializable, Hashable {
    /**
     * Null until the first hash(); later calls return it unchanged.
     */
    @JvmField
    var cachedHash: Int? = null

    override fun writeToJSON(): JSONObject = builtInParserComponent.w7.value.serialize(builtInParsingContext, this)

    override fun hash(): Int {
        val cashedHash = cachedHash
        if (cashedHash != null) {
            return cashedHash
        }
        // Adds the class hash, the shape's own hash() and the radius expression's hashCode.
        val res = ShapeTemplate::class.hashCode() + shape.hash() + radius.hashCode()
        cachedHash = res
        return res
    }

    companion object {
        /**
         * The defaults are the shape's DEFAULT state, a radius of 5 and a second constant of 10.
         */
        val DEFAULT_SHAPE = StateHolder.DEFAULT
        val DEFAULT_RADIUS = Expression.constant(5L)
        val SECONDARY_DEFAULT = Expression.constant(10L)
    }
}
