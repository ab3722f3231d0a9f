/*
 * Base for templates holding a raw JSON value. getValue reads the value field of whichever of
 * three subclasses this is, and writeToJSON hands this template to the serializer held by the
 * built-in parser component.
 */
package unnamed;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class JsonValueTemplate implements JSONSerializable, JsonTemplate {

    public final Object getValue() {
        if (this instanceof PrimitiveValueTemplate) {
            return ((PrimitiveValueTemplate) this).value;
        }
        if (this instanceof ArrayValueTemplate) {
            return ((ArrayValueTemplate) this).value;
        }
        if (this instanceof DictValueTemplate) {
            return ((DictValueTemplate) this).value;
        }
        // Any other subclass reaches Assertions.unreachable, and null comes back only if that call
        // returns.
        Assertions.unreachable();
        return null;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((JsonTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().Z6.getValue())
                .writeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }

}
