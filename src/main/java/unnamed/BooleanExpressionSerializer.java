/*
 * Converts a BooleanValue to and from a JSON object that has a "type" of "boolean" and an
 * expression under "value". Writing and reading both go through the Div expression parser helpers,
 * with the parsing context passed through.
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

public final class BooleanExpressionSerializer implements Serializer, Deserializer {

    /**
     * Static so other serializers can reuse it; the type tag is added when the object is created,
     * before the value is written.
     */
    public static JSONObject serializeBoolean(ParsingContext context, BooleanValue booleanValue) {
        JSONObject object = LogBuilders.objectWithType(context, "type", "boolean");
        JsonExpressionParser.writeExpression(context, object, "value", booleanValue.value);
        return object;
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        return serializeBoolean(context, (BooleanValue) obj);
    }

    @Override
    public final Object deserialize(ParsingContext context, Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        return new BooleanValue(JsonExpressionParser.readExpression(context, jSONObject, "value",
                TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }
}
