/*
 * Builds a StringValue from a JSON object by resolving its "value" field as a string expression,
 * with the template's own value passed to the resolver alongside it.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringValueResolver implements TemplateResolver {

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        // The casts need a StringValueTemplate and a JSONObject; any other type throws
        // ClassCastException.
        StringValueTemplate templateEntity = (StringValueTemplate) template;
        JSONObject json = (JSONObject) data;
        return new StringValue(JsonFieldResolver.resolveExpression(context, templateEntity.value, json, "value", TypeHelpersKt.TYPE_HELPER_STRING));
    }
}
