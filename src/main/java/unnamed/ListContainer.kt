/*
 * Holds a match-mode expression, a list of action items and optional enter and exit action lists.
 * It serializes by passing itself to the list serializer, and it computes its hash once as a sum
 * and then caches it.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class ListContainer(
    @JvmField val expression: Expression<MatchMode>,
    @JvmField val items: List<ActionItem>,
    @JvmField val enterActions: List<ActionTemplate>?,
    @JvmField val exitActions: List<ActionTemplate>?,
) : JSONSerializable, Hashable {

    @JvmField
    var cachedHash: Int? = null

    /**
     * The hash is the sum of the class hash, the expression hash and the hash of each item and
     * action, with a null list adding 0. Because it is a sum, order is ignored: items [a, b] and
     * [b, a] hash alike. Int addition wraps on overflow.
     */
    override fun hash(): Int {
        cachedHash?.let { return it }

        val result = ClassHashes.forClass(ListContainer::class.java).hashCode() +
                items.sumOf { it.hash() } + expression.hashCode() + (enterActions?.sumOf { it.hash() }
            ?: 0) + (exitActions?.sumOf { it.hash() } ?: 0)

        cachedHash = result

        return result
    }

    override fun writeToJSON(): JSONObject {
        return getBuiltInParserComponent().listSerializer.value.serialize(getBuiltInParsingContext(), this)
    }

    companion object {

        private val DEFAULT_EXPRESSION: Expression<MatchMode>

        init {
            DEFAULT_EXPRESSION = Expression.constant(MatchMode.PARTIAL)
        }
    }
}
