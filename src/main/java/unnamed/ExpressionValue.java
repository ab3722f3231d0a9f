/*
 * Wraps one div Expression as a value that is both hashable and serializable. hash() is computed
 * lazily and stored in cachedHash. writeToJSON hands this object to the IntegerTemplateConverter
 * taken from the built-in parser component.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ExpressionValue implements JSONSerializable, Hashable {
    public final Expression expression;
    /**
     * Null until the first hash() call. Later calls return the stored value without reading
     * expression again.
     */
    public Integer cachedHash;

    public ExpressionValue(Expression expression) {
        this.expression = expression;
    }

    @Override
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // Adds the class hash to the expression hash, so two instances wrapping equal expressions
        // get equal hashes. Overflow just wraps around in int arithmetic.
        int hash = KotlinClasses.of(ExpressionValue.class).hashCode() + this.expression.hashCode();
        this.cachedHash = Integer.valueOf(hash);
        return hash;
    }

    @Override
    public final JSONObject writeToJSON() {
        IntegerTemplateConverter converter = (IntegerTemplateConverter) BuiltInParserKt.getBuiltInParserComponent().I9.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        converter.getClass();
        return IntegerTemplateConverter.toJson(context, this);
    }
}
