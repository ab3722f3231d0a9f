/*
 * Holds an animation's template settings as untyped Field values and writes them out as JSON by
 * passing itself, with the shared built-in parsing context, to AnimationTemplateSerializer. Its
 * companion builds constant default expressions once, when the class loads.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class AnimationTemplate(
    @JvmField
    val alpha: Field<*>,
    @JvmField
    val duration: Field<*>,
    @JvmField
    val startDelay: Field<*>,
    @JvmField
    val interpolator: Field<*>,
    @JvmField
    val repeatCount: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    companion object {
        init {
            // Default expressions are created when the class loads; the values are not kept
            Expression.constant(true)
            Expression.constant(0L)
            Expression.constant(0L)
            Expression.constant(OverflowMode.CLAMP)
        }
    }

    override fun writeToJSON(): JSONObject {
        // Reads the parser component's v0 value and casts it; a value of another type throws
        // ClassCastException before anything is written.
        val writer = builtInParserComponent.v0.value as AnimationTemplateSerializer
        val context = builtInParsingContext
        return AnimationTemplateSerializer.serialize(context, this)
    }

}
