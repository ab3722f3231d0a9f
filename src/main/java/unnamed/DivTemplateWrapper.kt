/*
 * Wraps a single template field. It serializes itself to JSON through the template-wrapper
 * serializer, which it takes from the built-in parser component and uses with the built-in parsing
 * context.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class DivTemplateWrapper(
    val field: Field,
) : JSONSerializable, JsonTemplate<JSONSerializable> {
    override fun writeToJSON(): JSONObject {
        return (getBuiltInParserComponent().templateWrapperComponent.value as DivTemplateWrapperJsonSerializer).serialize(
            getBuiltInParsingContext(),
            this
        )
    }

    companion object {
        private val FIELD_DEFAULT_VALUE: Expression<Long> = Expression.constant(15L)
    }
}
