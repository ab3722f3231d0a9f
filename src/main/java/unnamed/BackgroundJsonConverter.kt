/*
 * Converts Background values to and from JSON. Serialization picks the parser in ComponentHolder
 * that matches the subtype. Deserialization reads the "type" field, builds "solid" and "cloud"
 * backgrounds directly, and sends any other type to the template registry and the background
 * template resolver.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class BackgroundJsonConverter(val components: ComponentHolder) :
    Serializer<JSONObject, Background>, Deserializer<JSONObject, Background> {

    /**
     * The when has no else branch, so a new Background subtype needs its own branch here.
     */
    fun serializeBackground(context: ParsingContext, value: Background): JSONObject =
        when (value) {
            is SolidBackground -> components.solidBackgroundJsonParser.value.toJson(context, value.value)
            is CloudBackground -> components.cloudBackgroundJsonParser.value.toJson(context, value.value)
        }

    override fun deserialize(context: ParsingContext, json: JSONObject): Background {
        val type = JsonPropertyParser.readString(context, json, "type")
        return when (type) {
            "solid" -> {
                val template = components.solidBackgroundJsonParser.value
                val v = template.parse(context, json)
                SolidBackground(v)
            }
            "cloud" -> {
                val template = components.cloudBackgroundJsonParser.value
                val v = template.parse(context, json)
                CloudBackground(v)
            }
            else -> {
                // An unknown type fails inside getOrThrow, and a registered entry that is not a
                // DivTemplateValue is reported as a type mismatch on "type".
                when(val result = context.templates.getOrThrow(type, json)) {
                    is DivTemplateValue -> components.backgroundTemplateResolver.value.resolve(context, result, json)
                    else -> throw typeMismatch(json, "type", type)
                }
            }
        }
    }

    /**
     * Both interface entry points share one path, so serialize and serializeBackground always give
     * the same JSON.
     */
    override fun serialize(context: ParsingContext, value: Background): JSONObject {
        return serializeBackground(context, value)
    }
}
