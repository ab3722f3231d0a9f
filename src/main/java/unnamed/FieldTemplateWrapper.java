/*
 * Wraps a Field as a JSON template and serializes itself by passing itself, with the built-in
 * parsing context, to ap3.b.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldTemplateWrapper implements JSONSerializable, JsonTemplate {
    public final Field field;

    public FieldTemplateWrapper(Field field) {
        this.field = field;
    }

    @Override
    public final JSONObject writeToJSON() {
        // Takes the value of the G9 entry of the built-in parser component and casts it to ap3;
        // the getClass call below throws if it is null.
        ap3 value = (ap3)BuiltInParserKt.getBuiltInParserComponent().G9.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        value.getClass();
        return ap3.b(builtInParsingContext, this);
    }
}
