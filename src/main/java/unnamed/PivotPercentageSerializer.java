/*
 * Converts DoubleValueTemplate to and from JSON as a "pivot-percentage" entry with one "value"
 * field. deserialize reads "value" as a required double that may be an expression, and falls back
 * on the parent template's value when one is given. serialize writes the type tag and then the
 * value.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PivotPercentageSerializer implements Serializer, TemplateDeserializer {
    public static JSONObject toJson(ParsingContext parsingContext, DoubleValueTemplate template) {
        // The type tag is written first, and the value is added to that same object.
        JSONObject json = LogBuilders.createTypedJson(parsingContext, "type", "pivot-percentage");
        JsonFieldParser.writeExpressionField(parsingContext, json, "value", template.value);
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj)
            throws JSONException {
        DoubleValueTemplate template = (DoubleValueTemplate) entityTemplate;
        JSONObject json = (JSONObject) obj;
        // The override flag comes from the caller's context, and the field read uses a context
        // derived by restrictPropertyOverride, so the flag is passed in explicitly.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        return new DoubleValueTemplate(JsonFieldParser.readFieldWithExpression(
                restrictedContext,
                json,
                "value",
                TypeHelpersKt.TYPE_HELPER_DOUBLE,
                allowPropertyOverride,
                template != null ? template.value : null,
                ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (DoubleValueTemplate) obj);
    }
}
