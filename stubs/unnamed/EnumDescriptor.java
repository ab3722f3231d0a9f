// Stand-in for kotlinx.serialization's EnumDescriptor (internal to the served library), which
// unnamed.CallbackRunner (type 1) builds from an enum's constant names: it keeps the serial name and
// the element names in the order added.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EnumDescriptor {

    public final String serialName;
    public final List<String> names;
    public final List<Boolean> optional;

    public EnumDescriptor(String serialName, int elementsCount) {
        this.serialName = serialName;
        this.names = new ArrayList<>(elementsCount);
        this.optional = new ArrayList<>(elementsCount);
    }

    public void addElement(String name, boolean isOptional) {
        names.add(name);
        optional.add(isOptional);
    }

    @Override
    public String toString() {
        return serialName + names;
    }
}
