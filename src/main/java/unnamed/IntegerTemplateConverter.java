/*
 * Converts integer expression values to and from JSON objects for Div parsing. Serializing writes
 * a type tag of integer plus the expression under the value key. Deserializing reads only the
 * value key as an integer expression.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntegerTemplateConverter implements Serializer, Deserializer {
    public static JSONObject toJson(ParsingContext context, ExpressionValue value) {
        // Starts a JSON object that already carries the integer type tag.
        JSONObject result = LogBuilders.objectWith(context, "type", "integer");
        JsonExpressionParser.writeExpression(context, result, "value", value.expression);
        return result;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // Any argument that is not an ExpressionValue fails the cast.
        return toJson(context, (ExpressionValue) value);
    }

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        JSONObject object = (JSONObject) data;
        // The type key is never checked; numbers read from the value key are converted to int and
        // validated with the integer type helper.
        return new ExpressionValue(JsonExpressionParser.readExpression(
                context,
                object,
                "value",
                TypeHelpersKt.TYPE_HELPER_INT,
                ParsingConvertersKt.NUMBER_TO_INT
        ));
    }
}
