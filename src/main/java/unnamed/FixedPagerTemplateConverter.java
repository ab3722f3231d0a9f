/*
 * Serializes and deserializes the "fixed" page-size template, whose only property is
 * "neighbour_page_width". Deserialization builds a JsonFieldWrapper from the JSON and can fall
 * back to the parent template's field. Serialization writes that field back along with the "type"
 * discriminator.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class FixedPagerTemplateConverter implements Serializer, TemplateDeserializer {

	public final ComponentHolder components;

	public FixedPagerTemplateConverter(ComponentHolder components) {
		this.components = components;
	}

	@Override
	public final Object serialize(ParsingContext context, Object value) {
		return writeTemplate(context, (JsonFieldWrapper) value);
	}

	@Override
	public final EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) throws JSONException {
		// The override flag is read before the context is restricted, so this field uses the
		// caller's setting while nested reads get the restricted context.
		var hasOverride = context.getAllowPropertyOverride();
		var resolvedContext = ParsingContextKt.restrictPropertyOverride(context);
		// Passes the parent's field so that a value missing from the JSON can come from the parent
		// template. A null parent means no fallback. Components.neighbourPageWidth handles the
		// nested value.
		var field = JsonFieldParser.readField(resolvedContext, (JSONObject) data, "neighbour_page_width", hasOverride, parent != null ? ((JsonFieldWrapper) parent).field : null, components.neighbourPageWidth);
		return new JsonFieldWrapper(field);
	}

	public final JSONObject writeTemplate(ParsingContext context, JsonFieldWrapper parent) {
		var data = new JSONObject();
		JsonFieldParser.writeField(context, data, "neighbour_page_width", parent.field, components.neighbourPageWidth);
		// Writes "type" as "fixed" so that a reader of this JSON selects this variant again.
		JsonPropertyParser.write(context, data, "type", "fixed");
		return data;
	}

}
