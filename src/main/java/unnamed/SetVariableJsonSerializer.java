/*
 * Converts SetVariableAction objects to and from JSON with two fields. "value" is handled by the
 * variableValueParser from the injected component holder, and "variable_name" is a string
 * expression. The generic deserialize and serialize entry points only cast their argument and
 * delegate to parseSetVariable and writeSetVariable.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetVariableJsonSerializer implements Serializer, Deserializer {
    public final ComponentHolder2 parsers;

    public SetVariableJsonSerializer(ComponentHolder2 componentHolder) {
        this.parsers = componentHolder;
    }

    public final SetVariableAction parseSetVariable(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        // value is read before variable_name, and both go straight into the action with no further
        // checks here.
        VariableValue value = (VariableValue) JsonPropertyParser.read(parsingContext, jSONObject, "value", this.parsers.variableValueParser);
        Expression readExpression = JsonExpressionParser.readExpression(parsingContext, jSONObject, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING);
        SetVariableAction action = new SetVariableAction(value, readExpression);
        return action;
    }

    public final JSONObject writeSetVariable(ParsingContext parsingContext, SetVariableAction action) {
        // The written object starts with a "type" of "set_variable". parseSetVariable never reads
        // this key, so input is accepted without it.
        JSONObject jSONObject = LogBuilders.newJsonObject(parsingContext, "type", "set_variable");
        JsonPropertyParser.write(parsingContext, jSONObject, "value", action.value, this.parsers.variableValueParser);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "variable_name", action.variableName);
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        return parseSetVariable(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeSetVariable(parsingContext, (SetVariableAction) obj);
    }
}
