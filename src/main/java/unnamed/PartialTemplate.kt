/*
 * A div JSON template with four MatchMode expression fields that turns itself into JSON through a
 * serializer taken from the built-in parser component and context.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class PartialTemplate(
    @JvmField val primaryField: Field<Expression<MatchMode>>,
    @JvmField val secondaryField: Field<Expression<MatchMode>>,
    @JvmField val tertiaryField: Field<Expression<MatchMode>>,
    @JvmField val quaternaryField: Field<Expression<MatchMode>>
) : JSONSerializable, JsonTemplate<PartialValue> {

    override fun writeToJSON(): JSONObject {
        // The cast throws ClassCastException if that value is not a PartialTemplateSerializer.
        val serializer = builtInParserComponent.D5.value as PartialTemplateSerializer
        return serializer.serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            // The companion's initializer builds a constant PARTIAL expression and keeps no
            // reference to it.
            Expression.constant(MatchMode.PARTIAL)
        }
    }

}
