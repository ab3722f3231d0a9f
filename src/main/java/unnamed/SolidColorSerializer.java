/*
 * Converts a solid-color fill between its JSON form and SolidColorValue for the Div parsing
 * framework. Parsing reads the "color" property as a color-typed expression converted from a
 * string. Writing emits the color back through the reverse converter plus a fixed "type" of
 * "solid". The interface methods only cast their argument and delegate to the two static helpers.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SolidColorSerializer implements Serializer, Deserializer {
    public static SolidColorValue parse(ParsingContext parsingContext, JSONObject json) throws JSONException {
        return new SolidColorValue(JsonExpressionParser.readExpression(parsingContext, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT));
    }

    public static JSONObject toJson(ParsingContext parsingContext, SolidColorValue solidColorValue) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, json, "color", solidColorValue.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        // The type tag is written on output only; parse never reads or checks it.
        JsonPropertyParser.write(parsingContext, json, "type", "solid");
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // The cast throws ClassCastException if obj is not a JSONObject.
        return parse(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // Throws ClassCastException for anything other than a SolidColorValue.
        return toJson(parsingContext, (SolidColorValue) obj);
    }
}
