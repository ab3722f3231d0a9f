/*
 * Pairs a name with an Expression for Div data. hash() adds a per-class hash to the hash codes of
 * both fields and caches the sum in cachedHash. writeToJSON serializes through the built-in
 * ParsedDivValueWriter with the built-in parsing context.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ParsedDivValue implements JSONSerializable, Hashable {
   public final Expression expression;

   public final String name;

   /** Hash computed on first use. */
   public Integer cachedHash;

   public ParsedDivValue(Expression expression, String name) {
      this.name = name;
      this.expression = expression;
   }

   @Override
   public final int hash() {
      Number cachedHash = this.cachedHash;
      // Both fields are final, so a cached sum stays valid and is returned without recomputing.
      if (cachedHash != null) return cachedHash.intValue();
      // The hash is the plain sum of the class hash, the name's hash and the expression's hash, so
      // a null name or expression throws NullPointerException here.
      int result = ClassHashes.of(ParsedDivValue.class).hashCode();
      result = this.name.hashCode() + result;
      result = this.expression.hashCode() + result;
      this.cachedHash = result;
      return result;
   }

   @Override
   public final JSONObject writeToJSON() {
      // The writer comes from the built-in parser component's lazily provided value.
      ParsedDivValueWriter value = (ParsedDivValueWriter) BuiltInParserKt.getBuiltInParserComponent().parsedDivValueWriter.getValue();
      ParsingContext jsonContext = BuiltInParserKt.getBuiltInParsingContext();
      // getClass() throws NullPointerException if no writer was provided, before serialization
      // starts.
      value.getClass();
      return ParsedDivValueWriter.write(jsonContext, this);
   }
}
