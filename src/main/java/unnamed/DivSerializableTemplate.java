/*
 * Gives each template subclass a writeToJSON that hands the template and the built-in parsing
 * context to the TemplateSerializer held as the built-in parser component's V1 value.
 */
package unnamed;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class DivSerializableTemplate implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONObject writeToJSON() {
        return ((TemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().V1.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
