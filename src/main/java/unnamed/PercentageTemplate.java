/*
 * Template for a percentage whose value may still be an unresolved expression. It is written as a
 * JSON object with "type" set to "percentage" and the field under "value".
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class PercentageTemplate implements JSONSerializable, JsonTemplate {

    public final Field valueProperty;

    public PercentageTemplate(Field property) {
        this.valueProperty = property;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The serializer component is fetched only for its null check; the JSON is written inline
        // here using the built-in parsing context.
        PercentageTemplateSerializer component = (PercentageTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().I5.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        component.getClass();
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(context, jSONObject, "type", "percentage");
        JsonFieldParser.writeExpressionField(context, jSONObject, "value", this.valueProperty);
        return jSONObject;
    }
}
