/*
 * Converts dictionary-variable templates between JSON and DictTemplate. Reading takes the name and
 * value fields and falls back to the matching fields of a given parent template. Writing emits
 * name, a fixed type of dict and the value expression. The deserialize and serialize overrides
 * only cast their arguments and call the two static methods.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DictTemplateParser implements Serializer, TemplateDeserializer {

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        // The casts fail with ClassCastException unless template is a DictTemplate or null and
        // data is a JSONObject.
        return parseDict(context, (DictTemplate) template, (JSONObject) data);
    }

    public static DictTemplate parseDict(ParsingContext context, DictTemplate template, JSONObject json) throws JSONException {
        // The override flag is read from the caller's context before it is restricted and is
        // passed to both field reads, while the field readers receive the restricted context.
        boolean topLevel = context.getAllowPropertyOverride();
        ParsingContext parsingContext = ParsingContextKt.restrictPropertyOverride(context);
        return new DictTemplate(
                JsonFieldParser.readField(parsingContext
                        , json, "name", topLevel
                        , template != null ? template.name : null)
                ,
                JsonFieldParser.readFieldWithExpression(parsingContext
                        , json,
                        "value", TypeHelpersKt.TYPE_HELPER_DICT,
                        topLevel, template != null ? template.value : null)
        );
    }


    @Override
    public final Object serialize(ParsingContext context, Object valueTemplate) {
        return writeDict(context, (DictTemplate) valueTemplate);
    }

    public static JSONObject writeDict(ParsingContext context, DictTemplate instance) {
        JSONObject src = new JSONObject();
        JsonFieldParser.writeField(context, src, "name", instance.name);

        // The type entry is always written as the constant dict, whatever the instance holds.
        JsonPropertyParser.write(context, src, "type", "dict");

        JsonFieldParser.writeExpressionField(context, src, "value", instance.value);
        return src;
    }
}
