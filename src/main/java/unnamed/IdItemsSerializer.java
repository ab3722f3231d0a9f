/*
 * Writes a template's two fields into a newly built JSONObject on each call. idField goes under
 * "id" through writeField, and itemsField goes under "items" through writeListField, both using
 * the shared built-in parsing context.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/**
 * Represents a specific item within a JSONTemplate, characterized by an identifier and a list of items.
 */
public final class IdItemsSerializer implements JSONSerializable, JsonTemplate {
   public final Field idField;
   public final Field itemsField;

   public IdItemsSerializer(Field idField, Field itemsField) {
      this.idField = idField;
      this.itemsField = itemsField;
   }

   @Override
   public JSONObject writeToJSON() {
      // The cast throws ClassCastException unless the built-in parser component's F5 value is a
      // NullWriterTemplate; only its component's A9 is used, as the last argument of
      // writeListField.
      NullWriterTemplate w = (NullWriterTemplate) BuiltInParserKt.getBuiltInParserComponent().F5.getValue();
      ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();

         JSONObject json = new JSONObject();
         JsonFieldParser.writeField(
            context,
            json,
            "id",
            idField
         );
         JsonFieldParser.writeListField(
            context,
            json,
            "items",
            itemsField,
            w.component.A9
         );
         return json;
   }
}
