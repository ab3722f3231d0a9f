/*
 * Holds eleven template fields for one component and turns itself into JSON by handing itself and
 * the built-in parsing context to the component template writer that the built-in parser component
 * supplies.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ComponentTemplate(
    @JvmField
    val enabled: Field<*>,
    @JvmField
    val repeatCount: Field<*>,
    @JvmField
    val durationMillis: Field<*>,
    @JvmField
    val intervalMillis: Field<*>,
    @JvmField
    val title: Field<*>,
    @JvmField
    val subtitle: Field<*>,
    @JvmField
    val imageUrl: Field<*>,
    @JvmField
    val actionUrl: Field<*>,
    @JvmField
    val colorValue: Field<*>,
    @JvmField
    val visibility: Field<*>,
    @JvmField
    val identifier: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        // The cast assumes the lazily supplied writer is a ComponentTemplateWriter; any other type
        // throws ClassCastException.
        return (builtInParserComponent.componentTemplateWriter.value as ComponentTemplateWriter)
            .serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            Expression.constant(true)
            Expression.constant(1L)
            Expression.constant(800L)
            Expression.constant(50L)
        }
    }
}
