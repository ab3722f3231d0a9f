/*
 * Converts LengthTemplate to and from JSON for the div serialization framework. fromJson reads an
 * optional "unit" and a required "value", and each may be an expression. When a parent template is
 * given, its fields serve as fallbacks. toJson writes a "type" of "fixed" with both fields. The
 * deserialize and serialize overrides only cast their arguments and delegate to these two static
 * methods.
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

public final class LengthSerializer implements Serializer, TemplateDeserializer {
    public static LengthTemplate fromJson(ParsingContext parsingContext, LengthTemplate lengthTemplate, JSONObject jSONObject)
            throws JSONException {
        // The override flag is taken from the caller's context before restrictPropertyOverride
        // derives the context used for the field reads. The flag is then passed to each read
        // explicitly.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // "unit" is read with the optional reader and "value" with the required one. When
        // lengthTemplate is null there is no parent value to fall back on.
        return new LengthTemplate(
                JsonFieldParser.readOptionalFieldWithExpression(
                        restrictedContext,
                        jSONObject,
                        "unit",
                        DpDefaults.dpTypeHelper,
                        allowPropertyOverride,
                        lengthTemplate != null ? lengthTemplate.unit : null,
                        DisplayUnit.spConverter),
                JsonFieldParser.readFieldWithExpression(
                        restrictedContext,
                        jSONObject,
                        "value",
                        TypeHelpersKt.TYPE_HELPER_INT,
                        allowPropertyOverride,
                        lengthTemplate != null ? lengthTemplate.value : null,
                        ParsingConvertersKt.NUMBER_TO_INT));
    }

    public static JSONObject toJson(ParsingContext parsingContext, LengthTemplate lengthTemplate) {
        // The "type":"fixed" entry is written first, and both fields are then added to that
        // object.
        JSONObject jSONObject = LogBuilders.createTypedJson(parsingContext, "type", "fixed");
        JsonFieldParser.writeExpressionField(parsingContext, jSONObject, "unit", lengthTemplate.unit, DisplayUnit.dpConverter);
        JsonFieldParser.writeExpressionField(parsingContext, jSONObject, "value", lengthTemplate.value);
        return jSONObject;
    }

    /**
     * The template and data must be a LengthTemplate and a JSONObject, or the casts throw
     * ClassCastException.
     */
    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj)
            throws JSONException {
        return fromJson(parsingContext, (LengthTemplate) entityTemplate, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (LengthTemplate) obj);
    }
}
