/*
 * Holds five template fields: three string expressions, a Boolean expression and a Name. It
 * serializes by handing itself, with the built-in parsing context, to the built-in parser
 * component and returning the resulting JSONObject. The companion supplies constant default
 * expressions of 0.8, false, true and 1.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class FieldsTemplate(
    val idField: Field<Expression<String>?>,
    val titleField: Field<Expression<String>?>,
    val valueField: Field<Expression<String>?>,
    val enabledField: Field<Expression<Boolean>?>,
    val styleField: Field<Name?>
) : JSONSerializable, JsonTemplate<Template> {
    companion object {
        val FRACTION_DEFAULT_VALUE: Expression<Double> = Expression.constant(0.8)
        val DISABLED_DEFAULT_VALUE: Expression<Boolean> = Expression.constant(false)
        val ENABLED_DEFAULT_VALUE: Expression<Boolean> = Expression.constant(true)
        val COUNT_DEFAULT_VALUE: Expression<Long> = Expression.constant(1L)
    }

    override fun writeToJSON(): JSONObject {
        return getBuiltInParserComponent().m8.value.b(getBuiltInParsingContext(), this)
    }

}
