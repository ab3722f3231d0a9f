/*
 * Resolves a template into a value according to its runtime type. A SolidStroke becomes a
 * SolidStrokeValue and a ModelWrapper becomes a WrapperValue, each built over fresh, empty data.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

public final class DivTemplateResolver3 implements TemplateResolver {

    public final ComponentHolder2 provider;

    public DivTemplateResolver3(ComponentHolder2 provider) {
        this.provider = provider;
    }

    /**
     * The matching resolver is fetched from the provider, and getClass() throws if it is null. Any
     * other entity type reaches Failures.unreachable(), and null is returned if that call returns.
     */
    public final ResolvedValue toValue(ModelBase entity) {
        if (entity instanceof SolidStroke) {
            SolidStrokeResolver component = (SolidStrokeResolver) this.provider.solidStrokeResolver.getValue();
            component.getClass();
            SolidStrokeData data = new SolidStrokeData();
            return new SolidStrokeValue(data);
        } else if (entity instanceof ModelWrapper) {
            WrapperResolver component2 = (WrapperResolver) this.provider.wrapperResolver.getValue();
            component2.getClass();
            WrapperData data2 = new WrapperData();
            return new WrapperValue(data2);
        } else {
            Failures.unreachable();
            return null;
        }
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return toValue((ModelBase) entityTemplate);
    }
}
