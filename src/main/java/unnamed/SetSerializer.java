/*
 * Converts between JSON objects and Delegate values holding an item list, using the template's
 * item serializer for each element. Reading takes the "items" array through the JSON property
 * parser with ViewTransitionUtils.ALWAYS_VALID as the list validator; writing emits "items" and
 * then a "type" field fixed to "set". The generic deserialize and serialize entry points only cast
 * their argument and delegate to readSet or writeSet.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetSerializer implements Serializer, Deserializer {
    public final ComponentHolder2 template;

    public SetSerializer(ComponentHolder2 slice4Template) {
        this.template = slice4Template;
    }

    public final Delegate readSet(ParsingContext context, JSONObject data) throws JSONException {
        return new Delegate(JsonPropertyParser.readList(context, data, "items", this.template.itemSerializer, ViewTransitionUtils.ALWAYS_VALID));
    }

    public final JSONObject writeSet(ParsingContext context, Delegate value) {
        JSONObject result = new JSONObject();
        JsonPropertyParser.writeList(context, result, "items", value.items, this.template.itemSerializer);
        JsonPropertyParser.write(context, result, "type", "set");
        return result;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        // Input that is not a JSONObject fails here with ClassCastException before any parsing
        // starts.
        return readSet(context, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object data) {
        // Input that is not a Delegate fails here with ClassCastException before any output is
        // built.
        return writeSet(context, (Delegate) data);
    }
}
