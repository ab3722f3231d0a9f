/*
 * Serializable, hashable value made of a content entity, an expression and an optional extra.
 * hash() adds the hashes of the class, the content, the expression and, when present, the extra,
 * then caches the sum. writeToJSON hands the whole object to a serializer taken lazily from the
 * built-in parser component.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class DivEntity2 implements JSONSerializable, Hashable {
   public final DivEntity content;
   public final Expression expression;
   public final y41 extra;
   /**
    * Null until the first hash() call. Every field it covers is final, so later calls return the
    * cached sum without recomputing.
    */
   public Integer cachedHash;

   public DivEntity2(DivEntity content, Expression expression, y41 extra) {
      this.content = content;
      this.expression = expression;
      this.extra = extra;
   }

   @Override
   public int hash() {
      Integer cachedHash = this.cachedHash;
      if (cachedHash != null) {
         return cachedHash.intValue();
      } else {
         // The parts are summed, so their order does not change the result, and int addition wraps
         // silently on overflow.
         int result = tj5.a(DivEntity2.class).hashCode();
         result += this.content.hash();
         result += this.expression.hashCode();
         y41 extra = this.extra;
         if (extra != null) {
            result += extra.hash();
         }

         this.cachedHash = result;
         return result;
      }
   }

   @Override
   public JSONObject writeToJSON() {
      return ((c52)(BuiltInParserKt.getBuiltInParserComponent().X7.getValue())).a(BuiltInParserKt.getBuiltInParsingContext(), this);
   }
}
