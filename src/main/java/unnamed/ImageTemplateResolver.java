/*
 * Resolves an ImageTemplate against raw JSON data into an ImageWithInsets. resolve is the
 * TemplateResolver entry point and only casts its arguments before delegating to resolveImage.
 * resolveImage reads "image_url" as a URI expression, and reads "insets" through the insets
 * resolver and parser held by the component.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageTemplateResolver implements TemplateResolver {
    public final ComponentHolder2 component;

    public ImageTemplateResolver(ComponentHolder2 component2) {
        this.component = component2;
    }

    public final ImageWithInsets resolveImage(ParsingContext parsingContext, ImageTemplate imageTemplate, JSONObject data) throws JSONException {
        // "image_url" goes through the URI type helper and converter. "insets" is resolved as a
        // nested template, using the component's insetsTemplateResolver and insetsEntityParser.
        return new ImageWithInsets(JsonFieldResolver.resolveExpression(parsingContext, imageTemplate.imageUrl, data, "image_url", TypeHelpersKt.TYPE_HELPER_URI, ParsingConvertersKt.ANY_TO_URI), (ExpressionQuartet) JsonFieldResolver.resolve(parsingContext, imageTemplate.insets, data, "insets", this.component.insetsTemplateResolver, this.component.insetsEntityParser));
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate templateValue, Object rawData) throws JSONException {
        // A template that is not an ImageTemplate, or non-null data that is not a JSONObject,
        // throws ClassCastException here.
        return resolveImage(context, (ImageTemplate) templateValue, (JSONObject) rawData);
    }
}
