/*
 * Wraps one template Field and serializes itself by fetching the template serializer from the
 * built-in parser component and passing itself with the built-in parsing context, so the JSON
 * layout is decided by that serializer.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FieldTemplateHolder implements JSONSerializable, JsonTemplate {
   public final Field field;

   public FieldTemplateHolder(Field field) {
      this.field = field;
   }

   @Override
   public final JSONObject writeToJSON() {
      return ((TemplateSerializer)BuiltInParserKt.getBuiltInParserComponent().S1.getValue()).toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
   }
}
