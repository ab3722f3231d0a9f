/*
 * Turns a dictionary template and its JSON object into a NamedValue, resolving "name" as a plain
 * string and "value" as a dictionary-typed expression.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class NamedValueTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // The casts require a DictTemplate and a JSONObject; other arguments fail with
        // ClassCastException.
        DictTemplate dictTemplate = (DictTemplate) entityTemplate;
        JSONObject json = (JSONObject) obj;
        String name = (String) JsonFieldResolver.resolve(parsingContext, dictTemplate.nameField, json, "name");
        Expression value = JsonFieldResolver.resolveExpression(parsingContext, dictTemplate.valueField, json, "value", TypeHelpersKt.TYPE_HELPER_DICT);
        // NamedValue takes the value before the name.
        return new NamedValue(value, name);
    }
}
