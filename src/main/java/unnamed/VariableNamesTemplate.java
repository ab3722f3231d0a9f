/*
 * Holds the unresolved height and width variable-name fields of a div template and writes them out
 * as JSON. writeToJSON fetches a VariableNamesJsonSerializer from the built-in parser component,
 * but writes the two fields itself with JsonFieldParser.writeField.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class VariableNamesTemplate implements JSONSerializable, JsonTemplate {
    public final Field<String> heightVariableName;
    public final Field<String> widthVariableName;

    /**
     * Height comes first and width second. Swapping the arguments would swap the values written
     * under the two JSON keys.
     */
    public VariableNamesTemplate(Field<String> heightVariableName, Field<String> widthVariableName) {
        this.heightVariableName = heightVariableName;
        this.widthVariableName = widthVariableName;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        VariableNamesJsonSerializer serializer = (VariableNamesJsonSerializer) BuiltInParserKt.getBuiltInParserComponent().N4.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        serializer.getClass();
        JSONObject json = new JSONObject();
        // Each field goes under its snake_case key, so the JSON holds at most
        // "height_variable_name" and "width_variable_name".
        JsonFieldParser.writeField(context, json, "height_variable_name", heightVariableName);
        JsonFieldParser.writeField(context, json, "width_variable_name", widthVariableName);
        return json;
    }
}
