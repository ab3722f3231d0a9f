/*
 * Wraps one object as a ValueSource: getValue returns it, release does nothing and resolve always
 * answers ResolveResult.NONE. The no-argument constructor wraps a new plain Object.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectHolder implements ValueSource {
    public final Object value;

    public ObjectHolder() {
        this.value = new Object();
    }

    public static ValueFactory createFactory(HiltViewModelFactories hiltViewModelFactories) {
        new DefaultValueFactory();
        new HashMap<>();
        throw null;
    }

    @Override
    public void release() {
    }

    public ResolveResult resolve(ValueRequest valueRequest) {
        return ResolveResult.NONE;
    }

    public ObjectHolder(Object obj) {
        this.value = obj;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
