// Stand-in for kotlinx.serialization's buildSerialDescriptor as unnamed.CaseDispatchFunction (cases
// 6, 12) calls it under the name DescriptorBuilders.buildDescriptor: runs the builder step on a
// fresh DescriptorBuilder and builds the descriptor from its elements.
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class DescriptorBuilders {

    public static BuiltDescriptor buildDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1<Object, Object> builderAction) {
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        DescriptorBuilder builder = new DescriptorBuilder();
        builderAction.invoke(builder);
        return new BuiltDescriptor(serialName, kind, new ArrayList<>(builder.elementNames), typeParameters);
    }
}
