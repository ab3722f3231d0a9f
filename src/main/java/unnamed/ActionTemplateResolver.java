/*
 * Turns a parsed action template and its raw JSON into a concrete action result by checking which
 * template subtype it is. List templates go through the list parser's own resolveTemplate. Text
 * and variable templates are resolved field by field here with JsonFieldResolver against rawData,
 * using each template's data. Parsers come from the shared ComponentHolder2 through getValue, so
 * each is fetched only in the branch that needs it.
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

public final class ActionTemplateResolver implements TemplateResolver {
    public final ComponentHolder2 dependencies;

    public ActionTemplateResolver(ComponentHolder2 dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Tests the subtypes in the order list, text, variable; any other subtype reaches
     * Assertions.unreachable and then returns null.
     */
    public final ActionResult resolveTemplate(ParsingContext parsingContext, ActionTemplate template, JSONObject rawData) throws JSONException {
        boolean isListTemplate = template instanceof ListActionTemplate;

        ComponentHolder2 componentHolder = this.dependencies;
        if (isListTemplate) {
            return new ListActionResult(((ListActionParser) componentHolder.listActionParser.getValue()).resolveTemplate(parsingContext, ((ListActionTemplate) template).data, rawData));
        }
        if (template instanceof TextActionTemplate) {
            TextActionParser textActionParser = (TextActionParser) componentHolder.textActionParser.getValue();
            TextActionData textActionData = ((TextActionTemplate) template).data;
            textActionParser.getClass();
            // locale is optional and typed as a string expression, while raw_text_variable is
            // required and cast to String.
            return new TextActionResult(new TextAction(JsonFieldResolver.resolveOptionalExpression(parsingContext, textActionData.locale, rawData, "locale", TypeHelpersKt.TYPE_HELPER_STRING), (String) JsonFieldResolver.resolve(parsingContext, textActionData.rawTextVariable, rawData, "raw_text_variable")));
        }
        if (template instanceof VariableActionTemplate) {
            VariableActionParser variableActionParser = (VariableActionParser) componentHolder.variableActionParser.getValue();
            VariableActionData variableActionData = ((VariableActionTemplate) template).data;
            variableActionParser.getClass();
            // Only raw_text_variable is read, and it is wrapped by name in a
            // NamedJsonSerializable.
            return new VariableActionResult(new NamedJsonSerializable((String) JsonFieldResolver.resolve(parsingContext, variableActionData.rawTextVariable, rawData, "raw_text_variable")));
        }
        Assertions.unreachable();
        return null;
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        return resolveTemplate(parsingContext, (ActionTemplate) entityTemplate, (JSONObject) obj);
    }
}
