/*
 * Converts DivKit component JSON to typed template objects and back. Parsing reads the "type"
 * property and first checks whether a template with that name is registered in the parsing
 * context. If one is, the template's own kind replaces the type string and the template's resolved
 * data is passed to the kind's parser as the parent, so the JSON only needs to override fields. If
 * none is, the type string itself picks the parser and no parent is passed. Serialization picks
 * the parser from the runtime class of the template. Each parser comes from the shared
 * ComponentHolder through getValue() on every call.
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

/**
 * Serves as both Serializer and Deserializer, so one instance can be registered for both
 * directions of the same component type.
 */
public final class ComponentConverter implements Serializer, Deserializer {

	/**
	 * Supplies one parser per component kind, and parsing and serialization both pick their parser
	 * from it.
	 */
	public final ComponentHolder components;

	public ComponentConverter(ComponentHolder components) {
		this.components = components;
	}

	/**
	 * Entry point for the deserializer interface. The value must be a JSONObject, or the cast
	 * throws ClassCastException.
	 */
	@Override
	public final Object deserialize(ParsingContext context, Object value) throws JSONException {
		return parseComponent(context, (JSONObject) value);
	}

	/**
	 * Returns a wrapper for the matching kind, or throws a type mismatch when the type names no
	 * registered template and no built-in kind.
	 */
	public final DivTemplate parseComponent(ParsingContext context, JSONObject json) throws JSONException {
		// The "type" value can be either a built-in kind name such as "text" or the name of a
		// template defined in the document.
		var type = JsonPropertyParser.readString(context, json, "type");

		// Looks the type up among the context's templates. A built-in name such as "image" is only
		// treated as a template if a template is registered under that exact name.
		EntityTemplate templateProvider = context.getTemplates().get(type);
		// An entry that exists but is not a DivTemplate is treated as absent, so the raw type
		// string is used as it stands.
		DivTemplate templateValue = templateProvider instanceof DivTemplate ? (DivTemplate) templateProvider : null;

		// Example: {"type":"card"} with "card" registered as a TextTemplate changes type to
		// "text". TextTemplateParser then gets that template's TextTemplateData as parent plus
		// this JSON. This chain must name the same kinds as the switch below and as
		// serializeComponent, so a new kind has to be added in all three places.
		if (templateValue != null) {
			if (templateValue instanceof ImageTemplate) {
				type = "image";
			} else if (templateValue instanceof GifTemplate) {
				type = "gif";
			} else if (templateValue instanceof TextTemplate) {
				type = "text";
			} else if (templateValue instanceof SeparatorTemplate) {
				type = "separator";
			} else if (templateValue instanceof ContainerTemplate) {
				type = "container";
			} else if (templateValue instanceof GridTemplate) {
				type = "grid";
			} else if (templateValue instanceof GalleryTemplate) {
				type = "gallery";
			} else if (templateValue instanceof PagerTemplate) {
				type = "pager";
			} else if (templateValue instanceof TabsTemplate) {
				type = "tabs";
			} else if (templateValue instanceof StateTemplate) {
				type = "state";
			} else if (templateValue instanceof CustomTemplate) {
				type = "custom";
			} else if (templateValue instanceof IndicatorTemplate) {
				type = "indicator";
			} else if (templateValue instanceof SliderTemplate) {
				type = "slider";
			} else if (templateValue instanceof SwitchTemplate) {
				type = "switch";
			} else if (templateValue instanceof InputTemplate) {
				type = "input";
			} else if (templateValue instanceof SelectTemplate) {
				type = "select";
			} else if (templateValue instanceof VideoTemplate) {
				type = "video";
			} else {
				// Reached only for a registered DivTemplate of a kind not listed above. Such a
				// template produces null instead of a parsed component.
				Assertions.unreachable();
				return null;
			}
		}
		// Both a raw type string and a type derived from a template end up here. Any string not
		// listed falls through to the type mismatch below.
		switch (type) {
			case "image":
				// Each case casts the resolved template data to the data type of that kind's
				// parser. This relies on the template kind chosen above matching the case's data
				// type. With no template, the parent is null and the parser reads everything from
				// the JSON.
				return new ImageTemplate(((ImageTemplateParser) components.imageParser.getValue()).parse(context, templateValue != null ? (ImageTemplateData) templateValue.resolve() : null, json));
			case "gif":
				return new GifTemplate(((GifTemplateParser) components.gifParser.getValue()).parse(context, templateValue != null ? (GifTemplateData) templateValue.resolve() : null, json));
			case "text":
				return new TextTemplate(((TextTemplateParser) components.textParser.getValue()).parse(context, templateValue != null ? (TextTemplateData) templateValue.resolve() : null, json));
			case "separator":
				return new SeparatorTemplate(((SeparatorTemplateParser) components.separatorParser.getValue()).parse(context, templateValue != null ? (SeparatorTemplateData) templateValue.resolve() : null, json));
			case "container":
				return new ContainerTemplate(((ContainerTemplateParser) components.containerParser.getValue()).parse(context, templateValue != null ? (ContainerStyleTemplate) templateValue.resolve() : null, json));
			case "grid":
				return new GridTemplate(((GridTemplateParser) components.gridParser.getValue()).parse(context, templateValue != null ? (GridTemplateData) templateValue.resolve() : null, json));
			case "gallery":
				return new GalleryTemplate(((GalleryTemplateParser) components.galleryParser.getValue()).parse(context, templateValue != null ? (GalleryTemplateData) templateValue.resolve() : null, json));
			case "pager":
				return new PagerTemplate(((PagerTemplateParser) components.pagerParser.getValue()).parse(context, templateValue != null ? (PagerTemplateData) templateValue.resolve() : null, json));
			case "tabs":
				return new TabsTemplate(((TabsTemplateParser) components.tabsParser.getValue()).parse(context, templateValue != null ? (TabsTemplateData) templateValue.resolve() : null, json));
			case "state":
				return new StateTemplate(((StateTemplateParser) components.stateParser.getValue()).parse(context, templateValue != null ? (StateTemplateData) templateValue.resolve() : null, json));
			case "custom":
				// The custom, indicator, slider, switch and select kinds take their own component
				// template data types as parent, not a shared data type.
				return new CustomTemplate(((CustomTemplateParser) components.customParser.getValue()).parse(context, templateValue != null ? (CustomComponentTemplate) templateValue.resolve() : null, json));
			case "indicator":
				return new IndicatorTemplate(((IndicatorTemplateParser) components.indicatorParser.getValue()).parse(context, templateValue != null ? (IndicatorComponentTemplate) templateValue.resolve() : null, json));
			case "slider":
				return new SliderTemplate(((SliderTemplateParser) components.sliderParser.getValue()).parse(context, templateValue != null ? (SliderComponentTemplate) templateValue.resolve() : null, json));
			case "switch":
				return new SwitchTemplate(((SwitchTemplateParser) components.switchParser.getValue()).parse(context, templateValue != null ? (SwitchComponentTemplate) templateValue.resolve() : null, json));
			case "input":
				return new InputTemplate(((InputTemplateParser) components.inputParser.getValue()).parse(context, templateValue != null ? (InputTemplateData) templateValue.resolve() : null, json));
			case "select":
				return new SelectTemplate(((SelectTemplateParser) components.selectParser.getValue()).parse(context, templateValue != null ? (SelectComponentTemplate) templateValue.resolve() : null, json));
			case "video":
				return new VideoTemplate(((VideoTemplateParser) components.videoParser.getValue()).parse(context, templateValue != null ? (VideoTemplateData) templateValue.resolve() : null, json));
		}
		// Thrown for an unknown type string. The error names the JSON object, the "type" key and
		// the rejected value.
		throw ParsingExceptionKt.typeMismatch(json, "type", type);
	}

	/**
	 * Entry point for the serializer interface. The value must be a DivTemplate subclass.
	 */
	@Override
	public final Object serialize(ParsingContext context, Object value) {
		return serializeComponent(context, (DivTemplate) value);
	}

	/**
	 * Writes only the wrapped data through the kind's parser, which is expected to emit the "type"
	 * key itself, because nothing is added here.
	 */
	public final JSONObject serializeComponent(ParsingContext context, DivTemplate component) {
		if (component instanceof ImageTemplate) {
			return ((ImageTemplateParser) components.imageParser.getValue()).serialize(context, ((ImageTemplate) component).data);
		} else if (component instanceof GifTemplate) {
			return ((GifTemplateParser) components.gifParser.getValue()).serialize(context, ((GifTemplate) component).data);
		} else if (component instanceof TextTemplate) {
			return ((TextTemplateParser) components.textParser.getValue()).serialize(context, ((TextTemplate) component).data);
		} else if (component instanceof SeparatorTemplate) {
			return ((SeparatorTemplateParser) components.separatorParser.getValue()).serialize(context, ((SeparatorTemplate) component).data);
		} else if (component instanceof ContainerTemplate) {
			return ((ContainerTemplateParser) components.containerParser.getValue()).serialize(context, ((ContainerTemplate) component).data);
		} else if (component instanceof GridTemplate) {
			return ((GridTemplateParser) components.gridParser.getValue()).serialize(context, ((GridTemplate) component).data);
		} else if (component instanceof GalleryTemplate) {
			return ((GalleryTemplateParser) components.galleryParser.getValue()).serialize(context, ((GalleryTemplate) component).data);
		} else if (component instanceof PagerTemplate) {
			return ((PagerTemplateParser) components.pagerParser.getValue()).serialize(context, ((PagerTemplate) component).data);
		} else if (component instanceof TabsTemplate) {
			return ((TabsTemplateParser) components.tabsParser.getValue()).serialize(context, ((TabsTemplate) component).data);
		} else if (component instanceof StateTemplate) {
			return ((StateTemplateParser) components.stateParser.getValue()).serialize(context, ((StateTemplate) component).data);
		} else if (component instanceof CustomTemplate) {
			return ((CustomTemplateParser) components.customParser.getValue()).serialize(context, ((CustomTemplate) component).data);
		} else if (component instanceof IndicatorTemplate) {
			return ((IndicatorTemplateParser) components.indicatorParser.getValue()).serialize(context, ((IndicatorTemplate) component).data);
		} else if (component instanceof SliderTemplate) {
			return ((SliderTemplateParser) components.sliderParser.getValue()).serialize(context, ((SliderTemplate) component).data);
		} else if (component instanceof SwitchTemplate) {
			return ((SwitchTemplateParser) components.switchParser.getValue()).serialize(context, ((SwitchTemplate) component).data);
		} else if (component instanceof InputTemplate) {
			return ((InputTemplateParser) components.inputParser.getValue()).serialize(context, ((InputTemplate) component).data);
		} else if (component instanceof SelectTemplate) {
			return ((SelectTemplateParser) components.selectParser.getValue()).serialize(context, ((SelectTemplate) component).data);
		} else if (component instanceof VideoTemplate) {
			return ((VideoTemplateParser) components.videoParser.getValue()).serialize(context, ((VideoTemplate) component).data);
		}
		// Reached only for a DivTemplate subclass not listed above. Such a component serializes to
		// null.
		Assertions.unreachable();
		return null;
	}

}
