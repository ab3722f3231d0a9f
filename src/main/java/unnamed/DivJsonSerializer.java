/*
 * Converts DivData values to and from JSON by dispatching on the concrete variant. Serializing
 * checks the runtime class of the div and hands its wrapped value to the matching type-specific
 * serializer taken from the shared ComponentHolder. Deserializing reads the "type" string, sends
 * the same JSON object to that serializer's parse, and wraps the result in the matching DivData
 * subclass. A type string that matches no built-in kind is looked up as a template in the parsing
 * context and, if it is a DivTemplate, expanded by the template resolver. The Serializer and
 * Deserializer entry points only cast and delegate.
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

public final class DivJsonSerializer implements Serializer, Deserializer {
    /**
     * Shared source of every per-type serializer and of the template resolver; both directions
     * fetch from it through getValue() on each call.
     */
    public final ComponentHolder components;

    public DivJsonSerializer(ComponentHolder components) {
        this.components = components;
    }

    /**
     * Tests the subclasses in a fixed order and returns the JSON of the first match. Each branch
     * unwraps the variant's value field, so the per-type serializer never sees the wrapper. A new
     * DivData subclass needs a branch here and a case in deserialize; without the branch it
     * reaches the unsupported path.
     */
    public final JSONObject serializeDiv(ParsingContext context, DivData div) {
        if (div instanceof ImageDiv) {
            return ((ImageJsonSerializer) components.imageJson.getValue()).toJson(context, ((ImageDiv) div).value);
        } else if (div instanceof GifDiv) {
            return ((GifJsonSerializer) components.gifJson.getValue()).toJson(context, ((GifDiv) div).value);
        } else if (div instanceof TextDiv) {
            return ((TextJsonSerializer) components.textJson.getValue()).toJson(context, ((TextDiv) div).value);
        } else if (div instanceof SeparatorDiv) {
            return ((SeparatorJsonSerializer) components.separatorJson.getValue()).toJson(context, ((SeparatorDiv) div).value);
        } else if (div instanceof ContainerDiv) {
            return ((ContainerJsonSerializer) components.containerJson.getValue()).toJson(context, ((ContainerDiv) div).value);
        } else if (div instanceof GridDiv) {
            return ((GridJsonSerializer) components.gridJson.getValue()).toJson(context, ((GridDiv) div).value);
        } else if (div instanceof GalleryDiv) {
            return ((GalleryJsonSerializer) components.galleryJson.getValue()).toJson(context, ((GalleryDiv) div).value);
        } else if (div instanceof PagerDiv) {
            return ((PagerJsonSerializer) components.pagerJson.getValue()).toJson(context, ((PagerDiv) div).value);
        } else if (div instanceof TabsDiv) {
            return ((TabsJsonSerializer) components.tabsJson.getValue()).toJson(context, ((TabsDiv) div).value);
        } else if (div instanceof StateDiv) {
            return ((StateJsonSerializer) components.stateJson.getValue()).toJson(context, ((StateDiv) div).value);
        } else if (div instanceof CustomDiv) {
            return ((CustomJsonSerializer) components.customJson.getValue()).toJson(context, ((CustomDiv) div).value);
        } else if (div instanceof IndicatorDiv) {
            return ((IndicatorJsonSerializer) components.indicatorJson.getValue()).toJson(context, ((IndicatorDiv) div).value);
        } else if (div instanceof SliderDiv) {
            return ((SliderJsonSerializer) components.sliderJson.getValue()).toJson(context, ((SliderDiv) div).value);
        } else if (div instanceof SwitchDiv) {
            return ((SwitchJsonSerializer) components.switchJson.getValue()).toJson(context, ((SwitchDiv) div).value);
        } else if (div instanceof InputDiv) {
            return ((InputJsonSerializer) components.inputJson.getValue()).toJson(context, ((InputDiv) div).value);
        } else if (div instanceof SelectDiv) {
            return ((SelectJsonSerializer) components.selectJson.getValue()).toJson(context, ((SelectDiv) div).value);
        } else if (div instanceof VideoDiv) {
            return ((VideoJsonSerializer) components.videoJson.getValue()).toJson(context, ((VideoDiv) div).value);
        } else {
            // Any other subclass, and also null because instanceof is false for null, is reported
            // as unsupported. Null is returned only if unsupported() returns normally.
            ErrorReporter.unsupported();
            return null;
        }
    }

    @Override
    public final Object deserialize(ParsingContext context, Object obj) throws JSONException {
        DivData div;
        // The cast is unchecked, so an input that is not a JSONObject throws ClassCastException
        // before any field is read.
        JSONObject json = (JSONObject) obj;
        // The type string picks the branch below. For example, {"type":"text", ...} goes to the
        // text serializer, which gets the whole object with its type key still present.
        String type = JsonPropertyParser.readString(context, json, "type");
        switch (type) {
            case "image":
                div = new ImageDiv(((ImageJsonSerializer) components.imageJson.getValue()).parse(context, json));
                break;
            case "gif":
                div = new GifDiv(((GifJsonSerializer) components.gifJson.getValue()).parse(context, json));
                break;
            case "text":
                div = new TextDiv(((TextJsonSerializer) components.textJson.getValue()).parse(context, json));
                break;
            case "separator":
                div = new SeparatorDiv(((SeparatorJsonSerializer) components.separatorJson.getValue()).parse(context, json));
                break;
            case "container":
                div = new ContainerDiv(((ContainerJsonSerializer) components.containerJson.getValue()).parse(context, json));
                break;
            case "grid":
                div = new GridDiv(((GridJsonSerializer) components.gridJson.getValue()).parse(context, json));
                break;
            case "gallery":
                div = new GalleryDiv(((GalleryJsonSerializer) components.galleryJson.getValue()).parse(context, json));
                break;
            case "pager":
                div = new PagerDiv(((PagerJsonSerializer) components.pagerJson.getValue()).parse(context, json));
                break;
            case "tabs":
                div = new TabsDiv(((TabsJsonSerializer) components.tabsJson.getValue()).parse(context, json));
                break;
            case "state":
                div = new StateDiv(((StateJsonSerializer) components.stateJson.getValue()).parse(context, json));
                break;
            case "custom":
                div = new CustomDiv(((CustomJsonSerializer) components.customJson.getValue()).parse(context, json));
                break;
            case "indicator":
                div = new IndicatorDiv(((IndicatorJsonSerializer) components.indicatorJson.getValue()).parse(context, json));
                break;
            case "slider":
                div = new SliderDiv(((SliderJsonSerializer) components.sliderJson.getValue()).parse(context, json));
                break;
            case "switch":
                div = new SwitchDiv(((SwitchJsonSerializer) components.switchJson.getValue()).parse(context, json));
                break;
            case "input":
                div = new InputDiv(((InputJsonSerializer) components.inputJson.getValue()).parse(context, json));
                break;
            case "select":
                div = new SelectDiv(((SelectJsonSerializer) components.selectJson.getValue()).parse(context, json));
                break;
            case "video":
                div = new VideoDiv(((VideoJsonSerializer) components.videoJson.getValue()).parse(context, json));
                break;
            default:
                // A type that is not a built-in kind is treated as a template name and looked up
                // in the context's templates, with the JSON passed along.
                EntityTemplate resolved = context.getTemplates().getOrThrow(type, json);
                // Only a DivTemplate can be expanded here; any other EntityTemplate kind is
                // handled as if nothing was found.
                DivTemplate template = resolved instanceof DivTemplate ? (DivTemplate) resolved : null;
                if (template != null) {
                    // The template resolver's result is returned directly, without the wrapping
                    // done for built-in kinds.
                    return ((DivTemplateDeserializer) components.divTemplateResolver.getValue()).resolveTemplate(context, template, json);
                }
                // Reached when the lookup yields something other than a DivTemplate. It reports a
                // mismatch on the "type" field and includes the offending value.
                throw ParsingExceptionKt.typeMismatch(json, "type", type);
        }
        // Only the built-in branches reach this point, each with div assigned.
        return div;
    }

    @Override
    public final Object serialize(ParsingContext context, Object div) {
        return serializeDiv(context, (DivData) div);
    }
}
