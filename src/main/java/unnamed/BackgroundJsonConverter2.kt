/*
 * Converts background templates to and from JSON for two variants, solid and cloud, handing the
 * work to per-variant converters that it takes from the lazy holders on components.
 * Deserialization reads "type" and looks for a template registered under that same id. If one
 * exists, its variant decides which converter runs, and its stored background is passed to that
 * converter as the existing value. Serialization switches on the template's variant and calls the
 * matching converter.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class BackgroundJsonConverter2(components: DivJsonTemplateParser) :
    Serializer<JSONObject, BackgroundTemplate>, Deserializer<JSONObject, BackgroundTemplate> {

    val components: DivJsonTemplateParser = components

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): BackgroundTemplate {
        val jsonData = data
        val typeMarker = JsonPropertyParser.readString(context, jsonData, "type")
        // The "type" string also serves as a template id, so JSON whose type names a registered
        // template is parsed against that template.
        val exisingTemplate = context.templates.get(typeMarker) as? BackgroundTemplate

        val prevTemplateType: String? =
            when (exisingTemplate) {
                is SolidBackgroundTemplate -> {
                    "solid"
                }
                is CloudBackgroundTemplate -> {
                    "cloud"
                }
                null -> null
            }
        // A template stored under this id decides the type instead of the JSON's own "type".
        val resolvedType = prevTemplateType ?: typeMarker

        if (resolvedType == "solid") {
            val converter: SolidBackgroundJsonConverter = components.solidSerializer.value
            // When a template was found, resolvedType came from it, so only the
            // SolidBackgroundTemplate branch can supply a value here. With no template, null is
            // passed.
            val existingValue: SolidBackground? =
                when (exisingTemplate) {
                    is SolidBackgroundTemplate -> {
                        exisingTemplate.background
                    }
                    is CloudBackgroundTemplate -> {
                        exisingTemplate.template
                    }
                    null -> null
                } as SolidBackground?
            val deserialized = converter.deserialize(context, existingValue, jsonData)
            return SolidBackgroundTemplate(deserialized)
        }

        if (resolvedType == "cloud") {
            val converter: CloudBackgroundJsonConverter = components.cloudSerializer.value
            val existingValue: CloudBackground? =
                when (exisingTemplate) {
                    is SolidBackgroundTemplate -> {
                        exisingTemplate.background
                    }
                    is CloudBackgroundTemplate -> {
                        exisingTemplate.template
                    }
                    null -> null
                } as CloudBackground?
            val parsed = converter.parseTemplate(context, existingValue, jsonData)
            return CloudBackgroundTemplate(parsed)
        }

        // This is reached when "type" is neither "solid" nor "cloud" and no registered template
        // overrides it.
        throw typeMismatch(jsonData, "type", typeMarker)
    }

    override fun serialize(context: ParsingContext, value: BackgroundTemplate): JSONObject {
        return serializeBackground(context, value)
    }

    /**
     * The variant decides which converter runs, and the stored background is cast to the type that
     * converter takes.
     */
    fun serializeBackground(context: ParsingContext, data: BackgroundTemplate): JSONObject {
        return when (data) {
            is SolidBackgroundTemplate -> {
                val converter: SolidBackgroundJsonConverter = components.solidSerializer.value
                val backgroundValue: SolidBackground = data.background as SolidBackground
                converter.serialize(context, backgroundValue)
            }
            is CloudBackgroundTemplate -> {
                val converter: CloudBackgroundJsonConverter = components.cloudSerializer.value
                val templateValue: CloudBackground = data.template as CloudBackground
                converter.serializeTemplate(context, templateValue)
            }
        }
    }
}
