/*
 * Template resolver that builds a FixedPageWidth by resolving the "neighbour_page_width" field of
 * a JSON object against its template, using the length resolver and parser held by the injected
 * ComponentHolder.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class NeighbourPageWidthResolver implements TemplateResolver {
    public final ComponentHolder widthProvider;

    public NeighbourPageWidthResolver(final ComponentHolder widthProvider) {
        this.widthProvider = widthProvider;
    }

    @Override
    public Object resolve(final ParsingContext parsingContext, final EntityTemplate entityTemplate, final Object o) throws JSONException {
        final JsonFieldWrapper jsonFieldWrapper = (JsonFieldWrapper)entityTemplate;
        final JSONObject jsonObject = (JSONObject)o;
        final ComponentHolder widthProvider = this.widthProvider;
        return new FixedPageWidth((Length)JsonFieldResolver.resolve(parsingContext, jsonFieldWrapper.neighbourPageWidth, jsonObject, "neighbour_page_width", widthProvider.lengthTemplateResolver, widthProvider.lengthEntityParser));
    }
}
