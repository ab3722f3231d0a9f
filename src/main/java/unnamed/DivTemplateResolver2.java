/*
 * Turns a transition template plus its JSON into a resolved transition value. It checks the
 * template's concrete type and delegates to the matching resolver held by the shared
 * ComponentHolder2. Set templates resolve their entries as a list through the holder's own
 * transition template resolver and parser, so each item goes back through the holder. The generic
 * resolve entry point only casts and forwards to resolveTemplate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivTemplateResolver2 implements TemplateResolver {
    public final ComponentHolder2 provider;

    public DivTemplateResolver2(ComponentHolder2 componentHolder2) {
        this.provider = componentHolder2;
    }

    public final TransitionValue resolveTemplate(ParsingContext parsingContext, TransitionTemplate template, JSONObject jSONObject) throws JSONException {
        boolean z = template instanceof TransitionSetTemplate;
        ComponentHolder2 componentHolder2 = this.provider;
        if (z) {
            // The set resolver supplies the holder whose template resolver and parser handle each
            // entry under the items key. ScopeFactory.listValidator checks that list.
            TransitionSetResolver setResolver = (TransitionSetResolver) componentHolder2.transitionSetResolver.getValue();
            TransitionSetTemplateData data = ((TransitionSetTemplate) template).value;
            ComponentHolder2 itemsComponent = setResolver.component;
            List resolveList = JsonFieldResolver.resolveList(parsingContext, data.items, jSONObject, "items", itemsComponent.transitionTemplateResolver, itemsComponent.transitionParser, ScopeFactory.listValidator);
            return new TransitionSetValue(new TransitionSet(resolveList));
        }
        if (template instanceof FadeTransitionTemplate) {
            // Creates the lazily held resolver
            FadeTransitionResolver fadeResolver = (FadeTransitionResolver) componentHolder2.fadeTransitionResolver.getValue();
            return new FadeTransitionValue(FadeTransitionResolver.resolve(parsingContext, ((FadeTransitionTemplate) template).value, jSONObject));
        }
        if (template instanceof ScaleTransitionTemplate) {
            // Creates the lazily held resolver
            ScaleTransitionResolver scaleResolver = (ScaleTransitionResolver) componentHolder2.scaleTransitionResolver.getValue();
            return new ScaleTransitionValue(ScaleTransitionResolver.resolve(parsingContext, ((ScaleTransitionTemplate) template).value, jSONObject));
        }
        if (template instanceof SlideTransitionTemplate) {
            // Unlike fade and scale, slide resolution calls an instance method on the lazily held
            // resolver.
            return new SlideTransitionValue(((SlideTransitionResolver) componentHolder2.slideTransitionResolver.getValue()).resolve(parsingContext, ((SlideTransitionTemplate) template).value, jSONObject));
        }
        // Any other template subtype reaches Assertions.fail; null is returned only if that call
        // comes back.
        Assertions.fail();
        return null;
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // The casts require a TransitionTemplate and a JSONObject; any other type throws
        // ClassCastException.
        return resolveTemplate(parsingContext, (TransitionTemplate) entityTemplate, (JSONObject) obj);
    }
}
