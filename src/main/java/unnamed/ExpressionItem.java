/*
 * Pairs an expression with a label string. It caches a hash built from both fields plus a
 * per-class value, and it serializes itself to JSON through the writer held by the built-in parser
 * component.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ExpressionItem implements JSONSerializable, Hashable {
    public Integer cachedHash;
    public final String label;
    public final Expression expression;

    public ExpressionItem(Expression expression, String str) {
        this.label = str;
        this.expression = expression;
    }

    @Override
    public final int hash() {
        Number number = this.cachedHash;
        if (number != null) {
            return number.intValue();
        }
        // The first call sums the expression's hash, the label's hash and a per-class hash (int
        // addition wraps on overflow) and stores the sum. Later calls return the stored value,
        // which holds because both fields are final.
        int hash = this.expression.hashCode() + this.label.hashCode() + ClassHashes.forClass(ExpressionItem.class).hashCode();
        this.cachedHash = hash;
        return hash;
    }

    @Override
    public final JSONObject writeToJSON() {
        ExpressionItemWriter writer = (ExpressionItemWriter) BuiltInParserKt.getBuiltInParserComponent().j.getValue();
        ParsingContext parsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // getClass only forces a NullPointerException if the component yields null; write itself
        // is static and takes this item directly.
        writer.getClass();
        return ExpressionItemWriter.write(parsingContext, this);
    }
}
