/*
 * Converts input validator templates between JSON and InputValidatorTemplate objects. deserialize
 * reads the keys allow_empty, label_id and variable, falling back field by field to the template
 * it is given, and serialize writes the same three keys back, so the two directions stay
 * symmetric.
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

public final class InputValidatorTemplateSerializer
    implements Serializer, TemplateDeserializer {

    @Override
    public final EntityTemplate deserialize(
        ParsingContext context,
        EntityTemplate template,
        Object data
    ) throws JSONException {

        InputValidatorTemplate previous =
            (InputValidatorTemplate) template;
        JSONObject jsonData =
            (JSONObject) data;

        // The override flag is read from the caller's context before the restricted copy is made,
        // so each field read still receives the caller's permission while parsing with the
        // restricted context.
        boolean overridePermission =
            context.getAllowPropertyOverride();

        ParsingContext restrictedContext =
            ParsingContextKt.restrictPropertyOverride(context);

        // A null template passes null as every field's fallback, leaving only the JSON to supply
        // values.
        return new InputValidatorTemplate(
            JsonFieldParser.readOptionalFieldWithExpression(
                restrictedContext,
                jsonData,
                "allow_empty",
                TypeHelpersKt.TYPE_HELPER_BOOLEAN,
                overridePermission,
                previous != null ? previous.allowEmpty : null,
                ParsingConvertersKt.ANY_TO_BOOLEAN
            ),
            JsonFieldParser.readOptionalFieldWithExpression(
                restrictedContext,
                jsonData,
                "label_id",
                TypeHelpersKt.TYPE_HELPER_STRING,
                overridePermission,
                previous != null ? previous.labelId : null
            ),
            JsonFieldParser.readOptionalField(
                restrictedContext,
                jsonData,
                "variable",
                overridePermission,
                previous != null ? previous.variable : null
            )
        );
    }

    @Override
    public final Object serialize(
        ParsingContext context,
        Object model
    ) {

        InputValidatorTemplate value =
            (InputValidatorTemplate) model;
        JSONObject json =
            new JSONObject();

        // Keys must match those read in deserialize for a round trip to reproduce the template.
        JsonFieldParser.writeExpressionField(
            context,
            json,
            "allow_empty",
            value.allowEmpty
        );
        JsonFieldParser.writeExpressionField(
            context,
            json,
            "label_id",
            value.labelId
        );
        JsonFieldParser.writeField(
            context,
            json,
            "variable",
            value.variable
        );

        return json;
    }
}
