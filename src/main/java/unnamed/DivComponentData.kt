/*
 * Holds one component's parsed data and can hash itself and write itself back to JSON. hash adds
 * up the hashes of the id, the alpha expression and each element of every list, then stores the
 * sum in hashCache. writeToJSON hands the object to the serializer held by builtInParserComponent.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class DivComponentData constructor(
    val items: List<ComponentItem>?,
    val id: String,
    val tooltips: List<ComponentTooltip>,
    val animations: List<ComponentAnimation>?,
    val alpha: Expression<SelectorMode>,
    val variables: List<ComponentVariable>?,
    val triggers: List<ComponentTrigger>?,
    val extensions: List<Any?>?
) : JSONSerializable, Hashable {
    // Computed once and cached; [extensions] is not part of the hash.
    override fun hash(): Int {
        hashCache?.let { return it }
        // A null list adds 0. Because element hashes are summed, reordering a list gives the same
        // hash.
        val result = DivComponentData::class.hashCode() +
            (items?.sumOf { it.hash() } ?: 0) +
            id.hashCode() +
            tooltips.sumOf { it.hash() } +
            (animations?.sumOf { it.hash() } ?: 0) +
            alpha.hashCode() +
            (variables?.sumOf { it.hash() } ?: 0) +
            (triggers?.sumOf { it.hash() } ?: 0)
        hashCache = result
        return result
    }
    /**
     * Nothing resets the cache, so the first result stays.
     */
    private var hashCache: Int? = null
    /**
     * The cast throws ClassCastException if E2 holds any other serializer type.
     */
    override fun writeToJSON(): JSONObject = (builtInParserComponent.E2.value as DivComponentDataSerializer).serialize(builtInParsingContext, this)
    companion object {
        init {
            Expression.constant(SelectorMode.NONE)
        }
    }
}
