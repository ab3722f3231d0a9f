/*
 * Converts animator templates to and from JSON by picking the color or number variant and handing
 * the work to the parser held in the matching component of ComponentHolder. Serialization
 * dispatches on the template's concrete class. Deserialization reads the "type" field and looks it
 * up among the context's templates. A registered template fixes the variant and supplies a parent
 * body, which is passed to the parser along with the raw data. Any other type name is used as the
 * variant name itself.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class AnimatorJsonSerializer(val component: ComponentHolder) :
    Serializer<AnimatorTemplate, JSONObject?>,
    Deserializer<JSONObject, AnimatorTemplate?> {
    /**
     * A null template, or any subclass other than the two handled here, falls to the else branch,
     * which reports through ErrorReporter and returns null.
     */
    fun serializeAnimator(context: ParsingContext, sd: AnimatorTemplate?): JSONObject? = when (sd) {
        is ColorAnimatorTemplate -> (component.colorAnimatorComponent.value as ColorAnimatorJsonParser).serialize(
            context,
            sd.value
        )
        is NumberAnimatorTemplate -> (component.numberAnimatorComponent.value as NumberAnimatorTemplateParser).serialize(
            context,
            sd.value
        )
        else -> {
            ErrorReporter.noWhenBranchMatched()
            null
        }
    }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): AnimatorTemplate? {
        // The "type" value may be a built-in variant name or the name of a template registered in
        // the context.
        val type = JsonPropertyParser.readString(context, data, "type")
        // The safe cast turns a template of a non-animator kind into null, so its name is then
        // treated as a raw variant name.
        val sd = context.templates.get(type) as? AnimatorTemplate
        // A known template decides the type; otherwise the "type" value is used as read.
        val typeName = when (sd) {
            null -> type
            is ColorAnimatorTemplate -> "color_animator"
            is NumberAnimatorTemplate -> "number_animator"
            else -> {
                ErrorReporter.noWhenBranchMatched()
                return null
            }
        }

        // Example: {"type":"color_animator"} with no template of that name gives a null sd, so the
        // parser gets no parent and reads everything from data. {"type":"my_anim"}, where my_anim
        // is a registered NumberAnimatorTemplate, gives "number_animator", and that template's
        // body is passed as the parent. Any other resulting name throws typeMismatch on the "type"
        // field.
        return when (typeName) {
            "color_animator" -> ColorAnimatorTemplate(
                (component.colorAnimatorComponent.value as ColorAnimatorJsonParser).deserialize(
                    context,
                    when (sd) {
                        null -> null
                        is ColorAnimatorTemplate -> sd.value
                        is NumberAnimatorTemplate -> sd.value
                        else -> {
                            ErrorReporter.noWhenBranchMatched()
                            return null
                        }
                    } as ColorAnimatorBody?,
                    data
                )
            )
            "number_animator" -> NumberAnimatorTemplate(
                (component.numberAnimatorComponent.value as NumberAnimatorTemplateParser).deserialize(
                    context,
                    when (sd) {
                        null -> null
                        is ColorAnimatorTemplate -> sd.value
                        is NumberAnimatorTemplate -> sd.value
                        else -> {
                            ErrorReporter.noWhenBranchMatched()
                            return null
                        }
                    } as NumberAnimatorBody?,
                    data
                )
            )
            else -> throw typeMismatch(data, "type", typeName)
        }
    }

    /**
     * Forwards to serializeAnimator, so an unhandled subclass also yields null here.
     */
    override fun serialize(context: ParsingContext, value: AnimatorTemplate): JSONObject? = serializeAnimator(context, value)
}
