// Stand-in for kotlinx.serialization's deferred descriptor (the internal defer { } of
// JsonElementSerializer) as unnamed.MappingFunction names it (LazyDescriptor): the descriptor is
// built by its supplier on first use.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LazyDescriptor {

    private final Function0<SerialDescriptor> supplier;
    private SerialDescriptor descriptor;

    public LazyDescriptor(Function0<SerialDescriptor> supplier) {
        this.supplier = supplier;
    }

    public synchronized SerialDescriptor get() {
        if (descriptor == null) {
            descriptor = supplier.invoke();
        }
        return descriptor;
    }
}
