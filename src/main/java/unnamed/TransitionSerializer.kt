/*
 * Converts transitions to and from JSON using the "type" property. "slide" and "overlap" go
 * through their dedicated parsers and are wrapped in ScopedSlide or ScopedOverlap. Any other type
 * is looked up among the context's templates and resolved against the data.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class TransitionSerializer(
    @JvmField val templateProvider: ComponentHolder2
) : Serializer<JSONObject, Scoped>, Deserializer<JSONObject, Scoped> {

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: JSONObject): Scoped {
        val type = JsonPropertyParser.readString(context, data, "type")
        return if (type == "slide") {
            // Reading value initializes the lazy holder, while the parse itself goes through
            // SlideTransitionParser directly.
            templateProvider.slideParser.value as SlideTransitionParser
            val template = SlideTransitionParser.deserialize(context, data)
            ScopedSlide(template)
        } else if (type == "overlap") {
            templateProvider.overlapParser.value as OverlapTransitionParser
            val template = OverlapTransitionParser.deserialize(context, data)
            ScopedOverlap(template)
        } else {
            // A template that is not a TransitionTemplate is reported as a type mismatch on the
            // "type" field.
            val template = context.templates.getOrThrow(type, data)
            val typedTemplate = template as? TransitionTemplate
                ?: throw typeMismatch(data, "type", type)
            val helper = templateProvider.templateResolver.value as TemplateTransitionResolver
            helper.resolve(context, typedTemplate, data)
        }
    }

    override fun serialize(context: ParsingContext, value: Scoped): JSONObject {
        return serializeTransition(context, value)
    }

    fun serializeTransition(context: ParsingContext, cu: Scoped): JSONObject {
        return if (cu is ScopedSlide) {
            templateProvider.slideParser.value as SlideTransitionParser
            SlideTransitionParser.serialize(context, cu.value)
        } else if (cu is ScopedOverlap) {
            templateProvider.overlapParser.value as OverlapTransitionParser
            OverlapTransitionParser.serialize(context, cu.value)
        } else {
            // Only the two wrapper types can be serialized, and any other Scoped value throws.
            throw NoWhenBranchMatchedException()
        }
    }
}
