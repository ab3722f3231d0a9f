/*
 * Holds one template Field and serializes itself to JSON by taking a template converter from the
 * Div built-in parser component and passing it the built-in parsing context together with this
 * wrapper.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class JsonFieldWrapper implements JSONSerializable, JsonTemplate {
    public final Field field;

    public JsonFieldWrapper(Field field) {
        this.field = field;
    }

    @Override
    public JSONObject writeToJSON() {
        return ((FixedPagerTemplateConverter) BuiltInParserKt.getBuiltInParserComponent().Z4.getValue()).writeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
