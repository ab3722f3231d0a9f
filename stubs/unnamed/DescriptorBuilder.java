// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder as the decompiled code uses it
// under the name DescriptorBuilder (unnamed.TaggedLambda tags 22 and 24, unnamed.MappingFunction
// case 12): the descriptor's annotations and its elements, added by name in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorBuilder {

    public List tags = new ArrayList<>();
    public final List<String> elementNames = new ArrayList<>();
    public final List<Object> elementDescriptors = new ArrayList<>();

    public static void element(DescriptorBuilder builder, String elementName, SerialDescriptor descriptor) {
        add(builder, elementName, descriptor);
    }

    /** Adds an element whose descriptor is built on first use. */
    public static void addElement(DescriptorBuilder builder, String elementName, LazyDescriptor descriptor) {
        add(builder, elementName, descriptor);
    }

    private static void add(DescriptorBuilder builder, String elementName, Object descriptor) {
        if (builder.elementNames.contains(elementName)) {
            throw new IllegalArgumentException("Element with name '" + elementName + "' is already registered");
        }
        builder.elementNames.add(elementName);
        builder.elementDescriptors.add(descriptor);
    }
}
