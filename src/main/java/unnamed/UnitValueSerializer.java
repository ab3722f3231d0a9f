/*
 * Reads and writes the template form of a size given as a unit plus an integer value.
 * Deserializing builds a new template from JSON fields, with an optional parent template supplying
 * the fallbacks for each field. Serializing writes both fields back as expression fields into a
 * fresh JSONObject.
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

public final class UnitValueSerializer implements Serializer, TemplateDeserializer {
    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        UnitValueTemplate unitValueTemplate = (UnitValueTemplate) entityTemplate;
        JSONObject json = (JSONObject) obj;
        // The override flag is read from the original context before restricting it, then passed
        // explicitly to each field read, while those reads receive the restricted context.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // With a parent template, its unit and value are the fallbacks for the field reads; with
        // null, both fallbacks are null. unit goes through the optional reader with spConverter,
        // and value goes through the required reader, converted from number to int and checked by
        // unitValidator.
        return new UnitValueTemplate(JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, json, "unit", DimensionDefaults.unitHelper, allowPropertyOverride, unitValueTemplate != null ? unitValueTemplate.unit : null, DisplayUnit.spConverter), JsonFieldParser.readFieldWithExpression(restrictedContext, json, "value", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, unitValueTemplate != null ? unitValueTemplate.value : null, ParsingConvertersKt.NUMBER_TO_INT, DimensionDefaults.unitValidator));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        UnitValueTemplate unitValueTemplate = (UnitValueTemplate) obj;
        JSONObject json = new JSONObject();
        // Uses the context as given, with no restriction step, and converts the unit back with
        // DisplayUnit.dpConverter.
        JsonFieldParser.writeExpressionField(parsingContext, json, "unit", unitValueTemplate.unit, DisplayUnit.dpConverter);
        // value is written without a converter argument.
        JsonFieldParser.writeExpressionField(parsingContext, json, "value", unitValueTemplate.value);
        return json;
    }
}
