/*
 * Converts a boolean value template to and from JSON. serialize hands off to the static writer,
 * which emits a type tag plus the expression-capable "value" field. deserialize reads "value" back
 * into a new template and falls back on a parent template's value. The override permission is read
 * from the incoming context before that context is replaced by its restricted form, so the
 * caller's permission, not the restricted one, governs this field.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class BooleanTemplateSerializer implements Serializer, TemplateDeserializer {

	@Override
	public Object serialize(ParsingContext context, Object value) {
		return writeBooleanJson(context, (BooleanValueTemplate) value);
	}

	@Override
	public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data)
		throws JSONException {

		BooleanValueTemplate parent = (BooleanValueTemplate) template;
		JSONObject jo = (JSONObject) data;
		boolean top = context.getAllowPropertyOverride();
		context = ParsingContextKt.restrictPropertyOverride(context);

		// A null parent gives no inherited value; otherwise the parent's value is the fallback
		// when "value" is absent from the JSON.
		BooleanValueTemplate result = new BooleanValueTemplate(JsonFieldParser.readFieldWithExpression(context, jo, "value",
			TypeHelpersKt.TYPE_HELPER_BOOLEAN, top, parent != null ? parent.value : null,
			ParsingConvertersKt.ANY_TO_BOOLEAN));
		return result;
	}

	/**
	 * The returned object always carries "type": "boolean" before the value field is added.
	 */
	public static JSONObject writeBooleanJson(ParsingContext context, BooleanValueTemplate value) {
		JSONObject result = CommonUtils.createObject(context, "type", "boolean");
		JsonFieldParser.writeExpressionField(context, result, "value", value.value);
		return result;
	}
}
