/*
 * Converts the color-and-orientation template between JSON and its template object. deserialize
 * reads the optional "color" and "orientation" expression fields, converting strings to a color
 * int or an orientation value. When a parent template is given, its fields are passed as
 * fallbacks. serialize writes the same two fields back using the matching to-string converters.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrientedColorSerializer implements Serializer, TemplateDeserializer {
   @Override
   public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
      OrientedColorTemplate parent = (OrientedColorTemplate)template;
      JSONObject json = (JSONObject)data;
      // The override flag is read from the caller's context before the restricted copy is made.
      // The field readers therefore receive the restricted context but still get the caller's
      // setting.
      boolean allowOverride = context.getAllowPropertyOverride();
      ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
      // With a null parent, both fallback arguments are null.
      return new OrientedColorTemplate(JsonFieldParser.readOptionalFieldWithExpression(restricted, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, allowOverride, parent != null ? parent.color : null, ParsingConvertersKt.STRING_TO_COLOR_INT), JsonFieldParser.readOptionalFieldWithExpression(restricted, json, "orientation", OrientationHelpers.TYPE_HELPER_ORIENTATION, allowOverride, parent != null ? parent.orientation : null, OrientationConverters.FROM_STRING));
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      OrientedColorTemplate template = (OrientedColorTemplate)value;
      JSONObject json = new JSONObject();
      // Field names and converters mirror those in deserialize, so the output can be read back by
      // it.
      JsonFieldParser.writeExpressionField(context, json, "color", template.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
      JsonFieldParser.writeExpressionField(context, json, "orientation", template.orientation, OrientationConverters.TO_STRING);
      return json;
   }
}
