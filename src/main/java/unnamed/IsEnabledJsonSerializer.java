/*
 * Converts between a JSON object and an IsEnabledValue that holds one boolean expression under the
 * "is_enabled" key. Reading uses IsEnabledDefaults.IS_ENABLED when the key is absent and converts
 * any raw value with ANY_TO_BOOLEAN. Writing emits an object with just that key.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class IsEnabledJsonSerializer implements Serializer, Deserializer {
    @Override
    public final Object deserialize(ParsingContext parsingContext, Object object) throws JSONException {
        JSONObject jSONObject = (JSONObject) object;
        Expression defaultValue = IsEnabledDefaults.IS_ENABLED;
        Expression readOptionalExpression = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "is_enabled", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN, defaultValue);
        // Guards against a null result from the optional reader, so the value never holds a null
        // expression.
        if (readOptionalExpression == null) {
            readOptionalExpression = defaultValue;
        }
        return new IsEnabledValue(readOptionalExpression);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "is_enabled", ((IsEnabledValue) obj).isEnabled);
        return jSONObject;
    }
}
