/*
 * Converts selector entries between JSON and SelectorData: a div entity parsed through the
 * holder's divParser, an optional id string expression and a boolean selector expression.
 * serialize and deserialize are the untyped entry points, casting to and from SelectorData and
 * JSONObject.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectorEntitySerializer implements Serializer, Deserializer {
   public final ComponentHolder2 componentHolder;

   public SelectorEntitySerializer(ComponentHolder2 componentHolder) {
      this.componentHolder = componentHolder;
   }

   public final JSONObject toJson(ParsingContext context, SelectorData value) {
      JSONObject json = new JSONObject();
      JsonPropertyParser.write(context, json, "div", value.div, componentHolder.divParser);
      JsonExpressionParser.writeExpression(context, json, "id", value.id);
      JsonExpressionParser.writeExpression(context, json, "selector", value.selector);
      return json;
   }

   /**
    * The default is assigned inside the argument list before the null test, so a missing selector
    * falls back to SelectorDefaults.DEFAULT while id may stay null; ANY_TO_BOOLEAN converts raw
    * values.
    */
   @Override
   public final Object deserialize(ParsingContext context, Object data) throws JSONException {
      JSONObject json = (JSONObject)data;
      Expression selectorDefault;
      Expression selector;
      return new SelectorData(
         (DivEntity)JsonPropertyParser.read(context, json, "div", this.componentHolder.divParser),
         JsonExpressionParser.readOptionalExpression(context, json, "id", TypeHelpersKt.TYPE_HELPER_STRING),
         (selector = JsonExpressionParser.readOptionalExpression(
            context, json, "selector", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN, selectorDefault = SelectorDefaults.DEFAULT
         )) != null ? selector : selectorDefault
      );
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      // Any value that is not SelectorData fails here with ClassCastException.
      return this.toJson(context, (SelectorData)value);
   }
}
