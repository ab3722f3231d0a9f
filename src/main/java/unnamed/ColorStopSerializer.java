/*
 * Converts a ColorStop to and from JSON with two fields, color and position, each read or written
 * as an expression through the given parsing context. Deserializing turns color strings into color
 * ints and numbers into doubles, and checks position with StateUtil.POSITION_VALIDATOR.
 * Serializing writes color back as a string and position as stored.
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

public final class ColorStopSerializer implements Serializer, Deserializer {
    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // Input must be a JSONObject; anything else throws ClassCastException before any field is
        // read.
        JSONObject data = (JSONObject) obj;
        return new ColorStop(JsonExpressionParser.readExpression(parsingContext, data, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT), JsonExpressionParser.readExpression(parsingContext, data, "position", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE, StateUtil.POSITION_VALIDATOR));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        ColorStop colorStop = (ColorStop) obj;
        JSONObject jsonObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jsonObject, "color", colorStop.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonExpressionParser.writeExpression(parsingContext, jsonObject, "position", colorStop.position);
        return jsonObject;
    }
}
