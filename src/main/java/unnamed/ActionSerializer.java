/*
 * Converts Action values to and from JSON objects keyed by a "type" string. Offset and index
 * actions hand their payload to parsers held lazily by the shared ComponentHolder, while start and
 * end actions carry nothing beyond their type. Deserialization tries the four built-in type names
 * first and otherwise looks the type up among the context's templates, resolving it only when that
 * template is an ActionTemplate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionSerializer implements Serializer, Deserializer {
    public final ComponentHolder component;

    public ActionSerializer(ComponentHolder component) {
        this.component = component;
    }

    /**
     * Handles four Action subclasses; any other subclass is reported through
     * ErrorReporter.report() and yields null, so callers get null rather than an exception.
     */
    public final JSONObject serializeAction(ParsingContext context, Action value) {
        boolean isOffset = value instanceof OffsetAction;
        ComponentHolder componentHolder = this.component;
        if (isOffset) {
            // The returned object comes entirely from the offset parser; this method adds no
            // "type" key to it, and the same holds for the index branch.
            return ((OffsetParser) componentHolder.offsetParser.getValue()).serialize(context, ((OffsetAction) value).value);
        }
        if (value instanceof IndexAction) {
            return ((IndexParser) componentHolder.indexParser.getValue()).serialize(context, ((IndexAction) value).value);
        }
        if (value instanceof StartAction) {
            // initializes the lazily created parser
            componentHolder.startParser.getValue();
            // Start has no fields, so the object holds only "type": "start".
            JSONObject json = new JSONObject();
            JsonPropertyParser.write(context, json, "type", "start");
            return json;
        }
        if (value instanceof EndAction) {
            // initializes the lazily created parser
            componentHolder.endParser.getValue();
            JSONObject json = new JSONObject();
            JsonPropertyParser.write(context, json, "type", "end");
            return json;
        }
        ErrorReporter.report();
        return null;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext context, Object value) throws JSONException {
        JSONObject object = (JSONObject) value;
        String type = JsonPropertyParser.readString(context, object, "type");
        // The hash switch narrows the choice and equals confirms it, so a different string with a
        // matching hash breaks out to the template lookup below.
        switch (type.hashCode()) {
            case -1019779949:
                if (type.equals("offset")) {
                    return new OffsetAction(((OffsetParser) this.component.offsetParser.getValue()).parse(context, object));
                }
                break;
            case 100571:
                if (type.equals("end")) {
                    this.component.endParser.getValue();
                    // The lazy parser is touched but its result is discarded; no other field of
                    // the object is read for an end action.
                    return new EndAction(new EndValue());
                }
                break;
            case 100346066:
                if (type.equals("index")) {
                    return new IndexAction(((IndexParser) this.component.indexParser.getValue()).parse(context, object));
                }
                break;
            case 109757538:
                if (type.equals("start")) {
                    this.component.startParser.getValue();
                    return new StartAction(new StartValue());
                }
                break;
        }
        // Any type other than the four built-in names, such as a custom name, is treated as a
        // template id.
        EntityTemplate template = context.getTemplates().getOrThrow(type, object);
        ActionTemplate actionTemplate = template instanceof ActionTemplate ? (ActionTemplate) template : null;
        if (actionTemplate != null) {
            return ((ActionTemplateResolver) this.component.templateResolver.getValue()).resolve(context, actionTemplate, object);
        }
        // Reached when the template exists but is not an ActionTemplate.
        throw ParsingExceptionKt.typeMismatch(object, "type", type);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // A non-Action argument fails this cast with a ClassCastException.
        return serializeAction(parsingContext, (Action) obj);
    }
}
