/*
 * Holds five untyped template fields and serializes itself through the built-in parser component's
 * q2 serializer, using the built-in parsing context.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class SerializableFieldsTemplate(
    val fieldOne: Field<*>,
    val fieldTwo: Field<*>,
    val fieldThree: Field<*>,
    val fieldFour: Field<*>,
    val fieldFive: Field<*>,
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    /**
     * Constant expressions are created once and shared by every instance: two are false and one is
     * true.
     */
    companion object {
        private val EXPR_FALSE = Expression.constant(false)
        private val SECOND_EXPR_FALSE = Expression.constant(false)
        private val EXPR_TRUE = Expression.constant(true)
    }

    override fun writeToJSON(): JSONObject {
        // The serializer reads this object's fields; writeToJSON itself adds nothing to the
        // result.
        return getBuiltInParserComponent().q2.value.serialize(getBuiltInParsingContext(), this)
    }
}
