/*
 * Converts AnimatorStop actions to and from JSON. serialize casts the value and hands it to
 * serializeStop, which writes animator_id and a type tag, while deserialize reads animator_id back
 * into a new AnimatorStop.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnimatorStopJsonParser implements Serializer, Deserializer {
    public static JSONObject serializeStop(ParsingContext context, AnimatorStop animatorStop) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "animator_id", animatorStop.animatorId);
        // The type field is the constant animator_stop, whatever the object holds.
        JsonPropertyParser.write(context, json, "type", "animator_stop");
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object value) throws JSONException {
        // The value must be a JSONObject here, and an AnimatorStop in serialize; any other type
        // fails with ClassCastException.
        JSONObject json = (JSONObject) value;
        return new AnimatorStop((String) JsonPropertyParser.read(context, json, "animator_id"));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serializeStop(context, (AnimatorStop) value);
    }
}
