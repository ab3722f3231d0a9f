/*
 * Converts a size value with two known variants to and from JSON. Serialization picks the default
 * or stretch serializer from the component holder by the value's subclass. Deserialization reads
 * the "type" string and sends "default" and "stretch" to those same serializers. Any other type is
 * looked up as a template in the parsing context and resolved by the template resolver.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class SizeSerializer2(
    val components: ComponentHolder
) : Serializer<JSONObject?, SizeValue>, Deserializer<JSONObject, SizeValue> {

    fun serializeValue(context: ParsingContext, value: SizeValue): JSONObject? {
        if (value is DefaultSize) {
            return (components.defaultSizeSerializer.value as DefaultSerializer).serializeValue(context, value.value)
        }
        if (value is StretchSize) {
            return (components.stretchSizeSerializer.value as ShapeTemplateSerializer).serializeValue(context, value.value)
        }
        // Any subclass other than these two goes to WhenBranches.noMatch. The null return is
        // reached only if that call returns.
        WhenBranches.noMatch()
        return null
    }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): SizeValue {
        val typeRaw = JsonPropertyParser.readString(context, data, "type")
        val isDefault = typeRaw == "default"
        if (isDefault) {
            return DefaultSize((components.defaultSizeSerializer.value as DefaultSerializer).deserializeValue(context, data))
        }
        if (typeRaw == "stretch") {
            return StretchSize((components.stretchSizeSerializer.value as ShapeTemplateSerializer).deserializeValue(context, data))
        }
        val templateOrError = context.templates.getOrThrow(typeRaw, data)
        // For example, a type "my_size" registered as a SizeTemplate is resolved against data. If
        // it is registered as another kind of template, typeMismatch is thrown for "type".
        val template = templateOrError as? SizeTemplate
        if (template == null) {
            throw typeMismatch(data, "type", typeRaw)
        }
        return (components.sizeTemplateResolver.value as SizeTemplateResolver).resolve(context, template, data)
    }

    override fun serialize(context: ParsingContext, value: SizeValue): JSONObject? {
        return serializeValue(context, value)
    }
}
