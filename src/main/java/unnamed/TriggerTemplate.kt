/*
 * Holds the trigger, condition and action template fields and serializes itself by casting the
 * built-in parser component's c9 value to TriggerTemplateSerializer, which is then called with the
 * built-in parsing context. The companion exposes ON_CONDITION as the default trigger expression.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class TriggerTemplate(
    @JvmField val trigger: Field<*>,
    @JvmField val condition: Field<*>,
    @JvmField val action: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    companion object {
        @JvmField
        val DEFAULT_TRIGGER_VALUE: Expression<TriggerMode> =
            Expression.constant(TriggerMode.ON_CONDITION)
    }

    override fun writeToJSON(): JSONObject =
        (builtInParserComponent
            .c9
            .value as TriggerTemplateSerializer)
            .serialize(builtInParsingContext, this)
}
