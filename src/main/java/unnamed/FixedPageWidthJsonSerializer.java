/*
 * Maps FixedPageWidth to and from a JSON object with a "neighbour_page_width" length and a "type"
 * of "fixed". Both directions pass the length through the shared lengthValidator from
 * ComponentHolder, and the interface methods only cast and delegate.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class FixedPageWidthJsonSerializer implements Serializer, Deserializer {
    public final ComponentHolder components;

    public FixedPageWidthJsonSerializer(ComponentHolder components) {
        this.components = components;
    }

    public final FixedPageWidth deserializeFixed(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        // Reads only the length; the "type" key is not checked, so any object that has a valid
        // length field is accepted.
        return new FixedPageWidth((Length) JsonPropertyParser.read(parsingContext, jSONObject, "neighbour_page_width", this.components.lengthValidator));
    }

    public final JSONObject serializeFixed(ParsingContext parsingContext, FixedPageWidth fixedPageWidth) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jSONObject, "neighbour_page_width", fixedPageWidth.neighbourPageWidth, this.components.lengthValidator);
        // Adds the "type": "fixed" tag, which deserializeFixed never reads back.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "fixed");
        return jSONObject;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // A non-JSONObject argument fails the cast with ClassCastException.
        return deserializeFixed(parsingContext, (JSONObject) obj);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return serializeFixed(parsingContext, (FixedPageWidth) obj);
    }
}
