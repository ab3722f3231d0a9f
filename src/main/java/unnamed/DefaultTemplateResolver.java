/*
 * Resolves a SolidStrokeModel template and its JSONObject data into a new SolidStroke; the casts
 * require those types, but neither input affects the result.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DefaultTemplateResolver implements TemplateResolver {
    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        SolidStrokeModel model = (SolidStrokeModel) template;
        JSONObject json = (JSONObject) data;
        return new SolidStroke();
    }
}
