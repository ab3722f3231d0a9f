/*
 * Converts placement templates to and from JSON by picking the variant and passing the work to the
 * matching parser held lazily in components. Serialization switches on the wrapper type.
 * Deserialization reads "type", which may name a variant directly or a template registered in
 * context.templates. A found template both decides the variant and supplies parent values for the
 * fields. An unrecognized type ends in a type-mismatch error on the "type" field.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONException
import org.json.JSONObject

class CarouselLayoutConverter(
    val components: ComponentHolder2
) : Serializer<JSONObject, PlacementTemplate>, Deserializer<JSONObject, PlacementTemplate> {

    override fun serialize(
        context: ParsingContext,
        value: PlacementTemplate
    ): JSONObject
            = serializeTemplate(context, value)

    fun serializeTemplate(
        context: ParsingContext,
        value: PlacementTemplate
    ): JSONObject {
        // The wrapper is unwrapped so the variant parser sees only its content. Any other
        // PlacementTemplate subtype throws NoWhenBranchMatchedException.
        if(value is DefaultPlacement) {
            return components.defaultPlacementParser.value.serialize(context, value.content)
        }
        if(value is StretchPlacement) {
            return components.stretchPlacementParser.value.serialize(context, value.content)
        }
        throw NoWhenBranchMatchedException()
    }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): PlacementTemplate {
        val typeValue = JsonPropertyParser.readString(context, data, "type")
        // A registered template wins over the literal value. For example, "type": "my_tpl" with a
        // StretchPlacement stored under "my_tpl" gives template_type "stretch", while "type":
        // "default" with nothing registered falls back to "default" itself.
        val template = context.templates.get(typeValue) as? PlacementTemplate
        val template_type = template?.let {
            when(template) {
                is DefaultPlacement -> "default"
                is StretchPlacement -> "stretch"
                else -> throw NoWhenBranchMatchedException()
            }
        } ?: typeValue
        when(template_type) {
            "default" -> {
                val parserComponent = components.defaultPlacementParser.value
                // In this branch a found template can only be a DefaultPlacement, so the cast only
                // meets null or a DefaultPlacementTemplate used as the parent for the field.
                val templateValue = when(template) {
                    null -> null
                    is DefaultPlacement -> template.content
                    is StretchPlacement -> template.content
                    else -> throw NoWhenBranchMatchedException()
                } as DefaultPlacementTemplate?
                val allowPropertyOverride = context.allowPropertyOverride
                // The override flag is read from the caller's context before it is restricted. The
                // field read therefore honours the caller's setting, while the restricted context
                // is what gets passed on to the spacing parser.
                val restrictedContext = context.restrictPropertyOverride()
                val result = DefaultPlacementTemplate(
                    JsonFieldParser.readOptionalField(
                        restrictedContext,
                        data,
                        "space_between_centers",
                        allowPropertyOverride,
                        templateValue?.spaceBetweenCenters,
                        parserComponent.component.spacingParser
                    )
                )
                return DefaultPlacement(result)
            }
            "stretch" -> {
                val parserComponent = components.stretchPlacementParser.value
                val template = when(template) {
                    null -> null
                    is DefaultPlacement -> template.content
                    is StretchPlacement -> template.content
                    else -> throw NoWhenBranchMatchedException()
                } as StretchPlacementTemplate?
                return StretchPlacement(parserComponent.deserialize(context, template, data))
            }
        }

        throw typeMismatch(
            data, "type", typeValue
        )
    }

}
