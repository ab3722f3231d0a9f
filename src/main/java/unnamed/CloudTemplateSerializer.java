/*
 * Converts a cloud template between JSON and SerializableTemplate, using three fields: color,
 * corner_radius and paddings. parseTemplate reads each field through the shared JsonFieldParser
 * helpers and falls back to the matching field of a parent template when one is given.
 * serializeTemplate writes the same three fields and then a fixed type of cloud. serialize and
 * deserialize only cast their arguments and delegate to these two methods, and the paddings
 * sub-parser comes from the injected ComponentHolder.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloudTemplateSerializer implements Serializer, TemplateDeserializer {
    /**
     * Supplies paddingsTemplateParser, which is used both to read and to write the paddings field.
     */
    public final ComponentHolder helper;

    public CloudTemplateSerializer(ComponentHolder componentHolder) {
        this.helper = componentHolder;
    }

    public final SerializableTemplate parseTemplate(ParsingContext bufferState, SerializableTemplate builderState, JSONObject json) throws JSONException {
        boolean absolute;
        ParsingContext mutator;
        // The flag is taken from the incoming context before restrictPropertyOverride derives the
        // context used by all three reads; the flag is then passed to each read separately.
        absolute = bufferState.getAllowPropertyOverride();
        mutator = ParsingContextKt.restrictPropertyOverride(bufferState);
        // Fields are built in the order color, corner_radius, paddings; with a null builderState
        // no read has a parent fallback. Color strings go through STRING_TO_COLOR_INT, and
        // corner_radius is converted from number to int and checked by cornerRadiusValidator.
        return new SerializableTemplate(JsonFieldParser.readFieldWithExpression(mutator, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, absolute, builderState != null ? builderState.firstField : null, ParsingConvertersKt.STRING_TO_COLOR_INT), JsonFieldParser.readFieldWithExpression(mutator, json, "corner_radius", TypeHelpersKt.TYPE_HELPER_INT, absolute, builderState != null ? builderState.secondField : null, ParsingConvertersKt.NUMBER_TO_INT, LifecycleScope.cornerRadiusValidator), JsonFieldParser.readOptionalField(mutator, json, "paddings", absolute, builderState != null ? builderState.thirdField : null, this.helper.paddingsTemplateParser));
    }

    public final JSONObject serializeTemplate(ParsingContext bufferState, SerializableTemplate obj) {
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeExpressionField(bufferState, jSONObject, "color", obj.firstField, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeExpressionField(bufferState, jSONObject, "corner_radius", obj.secondField);
        JsonFieldParser.writeField(bufferState, jSONObject, "paddings", obj.thirdField, this.helper.paddingsTemplateParser);
        // The type discriminator is written last and is always cloud, whatever the template held.
        JsonPropertyParser.write(bufferState, jSONObject, "type", "cloud");
        return jSONObject;
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object value) {
        // Throws ClassCastException if value is not a SerializableTemplate.
        return serializeTemplate(context, (SerializableTemplate) value);
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object obj) throws JSONException {
        // Both casts throw ClassCastException for a template that is not a SerializableTemplate or
        // input that is not a JSONObject.
        return parseTemplate(context, (SerializableTemplate) template, (JSONObject) obj);
    }
}
