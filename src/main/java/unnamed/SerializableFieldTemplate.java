/*
 * Wraps a Field as a JSON template and turns it into JSON using the serializer and parsing context
 * of the built-in parser component.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class SerializableFieldTemplate implements JSONSerializable, JsonTemplate {
    public final Field field;

    public SerializableFieldTemplate(Field field) {
        this.field = field;
    }

    @Override
    public final JSONObject writeToJSON() {
        FieldTemplateSerializer serializer = (FieldTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().J9.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // Throws NullPointerException if the component supplies no serializer, before any
        // serializing starts.
        serializer.getClass();
        return FieldTemplateSerializer.serializeTemplate(builtInParsingContext, this);
    }
}
