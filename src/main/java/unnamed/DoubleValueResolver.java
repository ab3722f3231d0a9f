/*
 * Turns a percentage template and its JSON data into a PivotPercentage. The "value" key is
 * resolved as an expression, with the template's value field passed alongside the JSON. The double
 * type helper and the number-to-double converter decide which values are accepted and how numbers
 * are converted.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoubleValueResolver implements TemplateResolver {
   @Override
   public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
      // Both casts throw ClassCastException for any other template or data type.
      PercentageTemplate percentageTemplate = (PercentageTemplate) template;
      JSONObject json = (JSONObject) data;
      return new PivotPercentage(
         JsonFieldResolver.resolveExpression(
            context,
            percentageTemplate.value,
            json,
            "value",
            TypeHelpersKt.TYPE_HELPER_DOUBLE,
            ParsingConvertersKt.NUMBER_TO_DOUBLE
         )
      );
   }
}
