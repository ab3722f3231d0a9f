/*
 * Converts edge-inset settings between JSON and EdgeInsetsTemplate for the div parser. deserialize
 * reads four optional integer fields, each possibly an expression, and falls back to the matching
 * field of the parent template. serialize goes through toJson, which writes the same four keys.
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

public final class EdgeInsetsSerializer implements Serializer, TemplateDeserializer {

    /**
     * Builds a new JSONObject on each call; value must be non-null, since each of its fields is
     * read.
     */
    public static JSONObject toJson(final ParsingContext ctx, final EdgeInsetsTemplate value) {
        final JSONObject objectDictionary = new JSONObject();

        JsonFieldParser.writeExpressionField(ctx, objectDictionary, "bottom", value.bottom);
        JsonFieldParser.writeExpressionField(ctx, objectDictionary, "left", value.left);
        JsonFieldParser.writeExpressionField(ctx, objectDictionary, "right", value.right);
        JsonFieldParser.writeExpressionField(ctx, objectDictionary, "top", value.top);

        return objectDictionary;
    }

    @Override
    public EntityTemplate deserialize(
        ParsingContext parsingContext,
        EntityTemplate entityTemplate,
        Object data
    ) throws JSONException {
        // entityTemplate may be null, and then no field has a parent value to fall back on.
        final EdgeInsetsTemplate template = (EdgeInsetsTemplate) entityTemplate;
        final JSONObject json = (JSONObject) data;
        // The override flag is taken from the incoming context before restrictPropertyOverride
        // derives the context used for every field, so the restriction does not alter this flag.
        final boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        final ParsingContext context = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // Each field is typed as int, with JSON numbers converted by NUMBER_TO_INT and checked by
        // a validator from DefaultValues.
        return new EdgeInsetsTemplate
            (
                JsonFieldParser.readOptionalFieldWithExpression
                    (
                        context,
                        json,
                        "bottom",
                        TypeHelpersKt.TYPE_HELPER_INT,
                        allowPropertyOverride,
                        ((template != null) ? template.bottom : null),
                        ParsingConvertersKt.NUMBER_TO_INT,
                        DefaultValues.topValidator
                    ),
                JsonFieldParser.readOptionalFieldWithExpression
                    (
                        context,
                        json,
                        "left",
                        TypeHelpersKt.TYPE_HELPER_INT,
                        allowPropertyOverride,
                        ((template != null) ? template.left : null),
                        ParsingConvertersKt.NUMBER_TO_INT,
                        DefaultValues.bottomValidator
                    ),
                JsonFieldParser.readOptionalFieldWithExpression
                    (
                        context,
                        json,
                        "right",
                        TypeHelpersKt.TYPE_HELPER_INT,
                        allowPropertyOverride,
                        ((template != null) ? template.right : null),
                        ParsingConvertersKt.NUMBER_TO_INT,
                        DefaultValues.leftValidator
                    ),
                JsonFieldParser.readOptionalFieldWithExpression
                    (
                        context,
                        json,
                        "top",
                        TypeHelpersKt.TYPE_HELPER_INT,
                        allowPropertyOverride,
                        ((template != null) ? template.top : null),
                        ParsingConvertersKt.NUMBER_TO_INT,
                        DefaultValues.rightValidator
                    )
            );
    }

    @Override
    public Object serialize(final ParsingContext context, final Object value) {
        // value must be an EdgeInsetsTemplate, or the cast throws.
        return toJson(context, (EdgeInsetsTemplate) value);
    }
}
