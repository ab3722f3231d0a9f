/*
 * Wraps a Field as a JSON template and serializes itself by passing itself, with the built-in
 * parsing context, to aq1.a.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldTemplateHolder2 implements JSONSerializable, JsonTemplate {
    public final Field field;

    public FieldTemplateHolder2(Field field) {
        this.field = field;
    }

    @Override
    public final JSONObject writeToJSON() {
        // Takes the value of the n4 entry of the built-in parser component and casts it to aq1;
        // the getClass call below throws if it is null.
        aq1 value = (aq1)BuiltInParserKt.getBuiltInParserComponent().n4.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        value.getClass();
        return aq1.a(builtInParsingContext, this);
    }
}
