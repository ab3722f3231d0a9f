/*
 * Wraps a single expression as a JSON-serializable template with a cached hash. hash adds the
 * class hash from ClassHashes to the expression's hashCode. writeToJSON passes the object to
 * ExpressionTemplateSerializer together with the built-in parsing context.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class ExpressionTemplate implements JSONSerializable, Hashable {
    public final Expression expression;
    /**
     * Null until the first hash call; because expression is final, the stored value cannot go
     * stale.
     */
    public Integer cachedHash;

    public ExpressionTemplate(Expression expression) {
        this.expression = expression;
    }

    @Override
    public int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }
        int hash = ClassHashes.hashOf(ExpressionTemplate.class).hashCode() + this.expression.hashCode();
        Integer hashCode = Integer.valueOf(hash);
        this.cachedHash = hashCode;
        return Integer.valueOf(hash).intValue();
    }

    @Override
    public JSONObject writeToJSON() {
        // make sure the lazily created serializer exists before writing
        BuiltInParserKt.getBuiltInParserComponent().a.getValue();
        // Serialization is handed to ExpressionTemplateSerializer; the object does not build its
        // own JSON.
        return ExpressionTemplateSerializer.toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
