/*
 * Holds three template fields and writes itself to JSON. It hands itself to the
 * CloudTemplateSerializer taken from the built-in parser component, together with the built-in
 * parsing context.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class SerializableTemplate implements JSONSerializable, JsonTemplate {
    public final Field firstField;
    public final Field secondField;
    public final Field thirdField;

    public SerializableTemplate(Field firstField, Field secondField, Field thirdField) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The cast requires the component's b2 value to be a CloudTemplateSerializer; any other
        // type throws ClassCastException.
        return ((CloudTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().b2.getValue())
                .serializeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
