/*
 * Converts between JSON objects and ModeTemplate values by their "type" field, which separates a
 * non-modal template from a modal one. When reading, the type string is first looked up among the
 * context's templates, so a name that refers to a registered template resolves to that template's
 * kind. Both directions force the holder's matching lazy parser before building or writing. The
 * result holds fresh default template data.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer

import org.json.JSONException
import org.json.JSONObject

class ModalTypeSerializer(private val holder: ComponentHolder2) :
    Serializer<ModeTemplate, JSONObject>, Deserializer<JSONObject, ModeTemplate> {

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): ModeTemplate {
        var typeStr = JsonPropertyParser.readString(context, data, "type")
        // Example: "type": "my_popup" naming a registered ModalModeTemplate becomes "modal". A
        // name that is neither a template nor one of the two kinds stays as it is and reaches the
        // mismatch error.
        val parsedTemplate = context.templates.get(typeStr) as? ModeTemplate
        if (parsedTemplate != null) {
            typeStr = when (parsedTemplate) {
                is NonModalModeTemplate -> "non_modal"
                is ModalModeTemplate -> "modal"
            }
        }

        return when (typeStr) {
            "non_modal" -> {
                // Initializes the lazily created parser
                holder.nonModalParser.value
                NonModalModeTemplate(NonModalTemplateData())
            }

            "modal" -> {
                // Initializes the lazily created parser
                holder.modalParser.value
                ModalModeTemplate(ModalTemplateData())
            }

            else -> {
                // Matching is exact, so any other string throws here, including "Modal" with a
                // capital.
                throw typeMismatch(data, "type", typeStr)

            }
        }
    }

    override fun serialize(context: ParsingContext, src: ModeTemplate): JSONObject {
        return toJsonObject(context, src)
    }

    fun toJsonObject(context: ParsingContext, entity: ModeTemplate): JSONObject = when (entity) {
        is NonModalModeTemplate -> {
            holder.nonModalParser.value
            JSONObject().apply {
                JsonPropertyParser.write(
                    context,
                    this,
                    "type",
                    "non_modal"
                )
            }
        }

        is ModalModeTemplate -> {
            holder.modalParser.value
            JSONObject().apply {
                JsonPropertyParser.write(
                    context,
                    this,
                    "type",
                    "modal"
                )
            }
        }
    }
}
