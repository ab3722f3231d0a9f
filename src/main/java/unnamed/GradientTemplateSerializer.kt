/*
 * Converts gradient templates to and from JSON by handing each one to the linear or radial
 * gradient serializer held in componentHolder. Serialization picks the serializer from the
 * template's sealed subtype. Deserialization first reads "type". When that value names a gradient
 * template stored in the parsing context, the stored template's kind replaces the type. The stored
 * template's value then acts as the parent for parsing data.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONObject

class GradientTemplateSerializer(
    val componentHolder: ComponentHolder2
) : Serializer<GradientTemplate>, Deserializer<GradientTemplate> {

    override fun serialize(context: ParsingContext, value: GradientTemplate): JSONObject = serializeValue(context, value)

    fun serializeValue(context: ParsingContext, value: GradientTemplate): JSONObject =
        when (value) {
            is LinearGradientTemplate -> componentHolder.linearGradientSerializer.value.serialize(context, value.value)
            is RadialGradientTemplate -> componentHolder.radialGradientSerializer.value.serialize(context, value.value)
        }

    override fun deserialize(context: ParsingContext, data: JSONObject): GradientTemplate {
        // A type that names a stored template is rewritten below. For example, "my_grad" mapped to
        // a RadialGradientTemplate is parsed as "radial_gradient".
        var type = JsonPropertyParser.readString(context, data, "type")
        val template = context.templates[type] as? GradientTemplate
        if (template != null) {
            type = when (template) {
                is LinearGradientTemplate -> "gradient"
                is RadialGradientTemplate -> "radial_gradient"
            }
        }

        return when (type) {
            "gradient" -> {
                val parsed = componentHolder.linearGradientSerializer.value.deserialize(
                    context,
                    (template as LinearGradientTemplate?)?.value,
                    data
                )
                LinearGradientTemplate(parsed)
            }
            "radial_gradient" -> {
                val parsed = componentHolder.radialGradientSerializer.value.deserialize(
                    context,
                    (template as RadialGradientTemplate?)?.value,
                    data
                )
                RadialGradientTemplate(parsed)
            }
            else -> {
                // Any other type fails with a type-mismatch error, including an unknown name that
                // matches no stored gradient template.
                throw typeMismatch(data, "type", type)
            }
        }
    }

}
