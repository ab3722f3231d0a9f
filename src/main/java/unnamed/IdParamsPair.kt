/*
 * Pairs an id with optional JSON params, writes them as an object with the keys id and params
 * through the built-in parsing context, and provides a hash that is computed once and then cached.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

public class IdParamsPair(
    @JvmField val id: String,
    @JvmField val params: JSONObject?
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    public final fun matchesIdAndParams(other: IdParamsPair?): Boolean {
        return other != null && id == other.id && params == other.params
    }

    /**
     * On first use, the hash is the class's hash plus the id's hash plus the params' hash, or 0
     * for null params; the stored value is returned on every later call.
     */
    override fun hash(): Int {
        val cached = cachedHash
        if (cached != null) {
            return cached
        }
        val hashCode = IdParamsPair::class.hashCode() + this.id.hashCode() + (params?.hashCode() ?: 0)
        cachedHash = hashCode
        return hashCode
    }

    override fun writeToJSON(): JSONObject {
        // Resolves the serializer held by the built-in parser component.
        builtInParserComponent.b3.value as rk1
        val context: ParsingContext = builtInParsingContext
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "id", id)
        JsonPropertyParser.write(context, json, "params", params)
        return json
    }
}
