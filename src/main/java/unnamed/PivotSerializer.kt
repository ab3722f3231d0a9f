/*
 * Converts pivot values to and from JSON. Writing picks the fixed or the percentage serializer
 * from the component by the value's subtype. Reading dispatches on the "type" field, defaulting to
 * "pivot-fixed" when it is absent. Any other type is looked up among the context's templates and
 * resolved through pivotTemplateResolver.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

class PivotSerializer(@JvmField val component: ComponentHolder2) : Serializer<PivotValue>, Deserializer<PivotValue> {

    override fun serialize(context: ParsingContext, value: PivotValue): JSONObject {
        return writeValue(context, value)
    }

    /**
     * Subtypes other than PivotFixedValue and RotationHolder go to fail().
     */
    fun writeValue(context: ParsingContext, value: PivotValue): JSONObject = when (value) {
        is PivotFixedValue -> component.pivotFixedSerializer.value.serialize(context, value.value)
        is RotationHolder -> component.pivotPercentageSerializer.value.serialize(context, value.value)
        else -> fail()
    }

    @Throws(JSONException::class)
    override fun deserialize(context: ParsingContext, data: Any?): PivotValue {
        // data must be a JSONObject; any other value throws ClassCastException at this cast.
        val jsonObject = data as JSONObject
        val type = JsonPropertyParser.readOptionalString(context, jsonObject, "type") ?: "pivot-fixed"
        if (type == "pivot-fixed") {
            return PivotFixedValue(component.pivotFixedSerializer.value.deserialize(context, jsonObject))
        }
        if (type == "pivot-percentage") {
            // Initializes the lazily created percentage serializer
            component.pivotPercentageSerializer.value
            // The percentage is read here as a Double expression from "value", not by the
            // percentage serializer, and is wrapped in DoubleValue and then RotationHolder.
            return RotationHolder(DoubleValue(JsonExpressionParser.readExpression(
                context, jsonObject, "value", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE)))
        }

        // below will throw exception due no type registered
        val template = context.templates.getOrThrow(type, jsonObject)

        // A template registered under this type that is not a PivotTemplate raises a type mismatch
        // on "type".
        val concreteTemplate = template as? PivotTemplate ?: throw typeMismatch(jsonObject, "type", type)
        return component.pivotTemplateResolver.value.resolve(context, concreteTemplate, jsonObject)
    }
}
