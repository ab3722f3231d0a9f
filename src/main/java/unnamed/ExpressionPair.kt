/*
 * Pairs two expressions as a div-kit serialisable value with a memoised hash. hash() combines the
 * class hash with both expressions' hashCodes on first use and reuses the result afterwards. JSON
 * output goes to the library's built-in serializer held as D0.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionPair(
    @JvmField
    val firstExpression: Expression<*>,
    @JvmField
    val secondExpression: Expression<*>
) : JSONSerializable, Hashable
{
    private var cachedHash: Int? = null

    override fun hash(): Int {
        var cachedHash = this.cachedHash
        if (cachedHash != null) {
            return cachedHash
        }

        val classHash: Int = ExpressionPair::class.hashCode()
        // Because the parts are added, the hash does not depend on order: swapping the two
        // expressions gives the same value.
        cachedHash = classHash + firstExpression.hashCode() + secondExpression.hashCode()

        this.cachedHash = cachedHash

        return cachedHash
    }

    override fun writeToJSON(): JSONObject = builtInParserComponent.D0.value.serialize(
        builtInParsingContext,
        this
    )

    companion object
    {
        // The cast only fixes the static type. Generics are erased at run time, so no check is
        // performed.
        val ALWAYS_TRUE = Expression.constant(true) as Expression<Boolean>
    }
}
