/*
 * Resolves a parsed div template into its concrete div value by testing its runtime type against a
 * fixed series of template classes. Each matching branch fetches the resolver for that kind from
 * the held component through getValue(), resolves the template's value with the same parsing
 * context and JSON, and wraps the result in the matching div class. resolve is the
 * TemplateResolver entry point: it casts its generic arguments and delegates to resolveTemplate. A
 * template of any unlisted kind is reported through ErrorReporter and yields null.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivTemplateResolver implements TemplateResolver {
    /**
     * Supplies one resolver per template kind. Each resolver is read through getValue() on every
     * call rather than cached in this class.
     */
    public final ComponentHolder2 component;

    public DivTemplateResolver(ComponentHolder2 component) {
        this.component = component;
    }

    /**
     * Each branch returns, so the first matching instanceof decides the result. For example, an
     * ImageTemplate takes the image resolver, passes its value field along with parsingContext and
     * json, and gets back an ImageDiv around the resolved value. A null divTemplate fails every
     * check and reaches the unmatched path. JSONException from a per-kind resolver propagates
     * unchanged. The cast on each getValue() result throws ClassCastException if the component
     * holds a resolver of another type.
     */
    public final h41 resolveTemplate(ParsingContext parsingContext, k62 divTemplate, JSONObject json) throws JSONException {
        ComponentHolder2 component = this.component;
        if (divTemplate instanceof ImageTemplate) {
            return new ImageDiv(((ImageTemplateResolver) component.imageTemplateResolver.getValue()).resolveTemplate(parsingContext, ((ImageTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof GifTemplate) {
            return new GifDiv(((GifTemplateResolver) component.gifTemplateResolver.getValue()).resolveTemplate(parsingContext, ((GifTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof TextTemplate) {
            return new TextDiv(((TextTemplateResolver) component.textTemplateResolver.getValue()).resolveTemplate(parsingContext, ((TextTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof SeparatorTemplate) {
            return new SeparatorDiv(((SeparatorTemplateResolver) component.separatorTemplateResolver.getValue()).resolveTemplate(parsingContext, ((SeparatorTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof ContainerTemplate) {
            return new ContainerDiv(((ContainerTemplateResolver) component.containerTemplateResolver.getValue()).resolveTemplate(parsingContext, ((ContainerTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof GridTemplate) {
            return new GridDiv(((GridTemplateResolver) component.gridTemplateResolver.getValue()).resolveTemplate(parsingContext, ((GridTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof GalleryTemplate) {
            return new GalleryDiv(((GalleryTemplateResolver) component.galleryTemplateResolver.getValue()).resolveTemplate(parsingContext, ((GalleryTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof PagerTemplate) {
            return new PagerDiv(((PagerTemplateResolver) component.pagerTemplateResolver.getValue()).resolveTemplate(parsingContext, ((PagerTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof TabsTemplate) {
            return new TabsDiv(((TabsTemplateResolver) component.tabsTemplateResolver.getValue()).resolveTemplate(parsingContext, ((TabsTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof StateTemplate) {
            return new StateDiv(((StateTemplateResolver) component.stateTemplateResolver.getValue()).resolveTemplate(parsingContext, ((StateTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof CustomTemplate) {
            return new CustomDiv(((CustomTemplateResolver) component.customTemplateResolver.getValue()).resolveTemplate(parsingContext, ((CustomTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof IndicatorTemplate) {
            return new IndicatorDiv(((IndicatorTemplateResolver) component.indicatorTemplateResolver.getValue()).resolveTemplate(parsingContext, ((IndicatorTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof SliderTemplate) {
            return new SliderDiv(((SliderTemplateResolver) component.sliderTemplateResolver.getValue()).resolveTemplate(parsingContext, ((SliderTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof SwitchTemplate) {
            return new SwitchDiv(((SwitchTemplateResolver) component.switchTemplateResolver.getValue()).resolveTemplate(parsingContext, ((SwitchTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof InputTemplate) {
            return new InputDiv(((InputTemplateResolver) component.inputTemplateResolver.getValue()).resolveTemplate(parsingContext, ((InputTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof SelectTemplate) {
            return new SelectDiv(((SelectTemplateResolver) component.selectTemplateResolver.getValue()).resolveTemplate(parsingContext, ((SelectTemplate) divTemplate).value, json));
        }
        if (divTemplate instanceof VideoTemplate) {
            return new VideoDiv(((VideoTemplateResolver) component.videoTemplateResolver.getValue()).resolveTemplate(parsingContext, ((VideoTemplate) divTemplate).value, json));
        }
        // Reached only when no listed template class matches. Callers must therefore expect null
        // back from both this method and resolve.
        ErrorReporter.reportUnmatched();
        return null;
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // Throws ClassCastException if the template is not a k62 or obj is not a JSONObject. A
        // null obj passes the cast and reaches the per-kind resolver as null.
        return resolveTemplate(parsingContext, (k62) entityTemplate, (JSONObject) obj);
    }
}
