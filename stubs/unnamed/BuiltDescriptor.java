// Stand-in for kotlinx.serialization's descriptor built by buildSerialDescriptor as
// unnamed.CaseDispatchFunction (cases 6, 12, 22) uses it under the name BuiltDescriptor: its name,
// kind, elements and type parameters, and the hash code the library computes from its name and type
// parameters.
package unnamed;

import java.util.Arrays;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class BuiltDescriptor {

    public final String serialName;
    public final SerialKind kind;
    public final List<String> elementNames;
    public final SerialDescriptor[] typeParameterDescriptors;

    public BuiltDescriptor(String serialName, SerialKind kind, List<String> elementNames, SerialDescriptor[] typeParameterDescriptors) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementNames = elementNames;
        this.typeParameterDescriptors = typeParameterDescriptors;
    }

    public static int computeHashCode(BuiltDescriptor descriptor, SerialDescriptor[] typeParameters) {
        return descriptor.serialName.hashCode() * 31 + Arrays.hashCode(typeParameters);
    }
}
