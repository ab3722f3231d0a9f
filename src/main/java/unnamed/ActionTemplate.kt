/*
 * Holds an optional list of action items and two expressions, turns itself into JSON by passing
 * itself to a serializer taken from the built-in parser component, and computes its hash once,
 * then reuses it.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ActionTemplate(
    @JvmField val items: List<ActionItem>?,
    @JvmField val url: Expression<*>,
    @JvmField val specSubtext: Expression<*>
) : JSONSerializable, Hashable {
    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.S0.value as ActionSerializer).serialize(
            builtInParsingContext, this
        )
    }

    /**
     * Null until the first hash() call stores the result; later calls return the stored value
     * without looking at the fields again.
     */
    @JvmField var storedHash: Int? = null

    override fun hash(): Int {
        val hash = storedHash
        if (hash != null) {
            return hash
        }
        var itemsHash = 0
        // Summing makes the result independent of item order (hashes 3 and 5 give 8 either way),
        // and a null list adds 0.
        items?.forEach { itemsHash += it.hash() }
        var hashTmp = ActionTemplate::class.hashCode() + itemsHash
        hashTmp = url.hashCode() + hashTmp
        hashTmp = specSubtext.hashCode() + hashTmp

        return hashTmp.also { storedHash = it }
    }

    companion object {
        private val METHOD_DEFAULT = Expression.constant(HttpMethod.POST)
    }
}
