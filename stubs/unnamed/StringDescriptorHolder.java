// Stand-in for kotlinx.serialization's StringSerializer object (internal to the served library),
// which unnamed.TaggedLambda (tag 24) names StringDescriptorHolder: only its descriptor, taken from
// the served String serializer.
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class StringDescriptorHolder {

    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();
}
