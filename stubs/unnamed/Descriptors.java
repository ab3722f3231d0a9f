// Stand-in for kotlinx.serialization's descriptor factory functions as unnamed.TaggedLambda (tag 24)
// calls them under the name Descriptors; both hand over to the served library:
// serializerFor(String.Companion) gives String's serializer and build(...) builds a descriptor of
// that name and kind.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class Descriptors {

    public static KSerializer<String> serializerFor(StringCompanionObject type) {
        return BuiltinSerializersKt.serializer(type);
    }

    public static SerialDescriptor build(String serialName, SerialKind kind, SerialDescriptor... typeParameters) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> Unit.INSTANCE);
    }
}
