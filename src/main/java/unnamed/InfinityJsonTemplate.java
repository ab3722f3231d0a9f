/*
 * Serializes a template with no fields into a JSON object whose only property is type set to
 * infinity.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class InfinityJsonTemplate implements JSONSerializable, JsonTemplate {
    @Override

    public final JSONObject writeToJSON() {
        // Resolves the lazily created serializer before writing.
        BuiltInParserKt.getBuiltInParserComponent().h4.getValue();
        // The shared built-in parsing context is used, so every instance writes the same object.
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject object = new JSONObject();
        JsonPropertyParser.write(builtInParsingContext, object, "type", "infinity");
        return object;
    }
}
