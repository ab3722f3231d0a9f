// Stand-in for the kotlinx-serialization-json lambdas that unnamed.MappingFunction (case 12) hands
// to a LazyDescriptor, merged in the decompiled code into one class with a kind: 7 JsonPrimitive, 8
// JsonNull, 9 JsonLiteral, 10 JsonObject, 11 JsonArray. Each gives that element's descriptor from
// the served library.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElementDescriptors implements Function0<SerialDescriptor> {

    public final int kind;

    public JsonElementDescriptors(int kind) {
        this.kind = kind;
    }

    @Override
    public SerialDescriptor invoke() {
        switch (kind) {
            case 7:
                return JsonPrimitive.Companion.serializer().getDescriptor();
            case 8:
                return JsonNull.INSTANCE.serializer().getDescriptor();
            case 9:
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 10:
                return JsonObject.Companion.serializer().getDescriptor();
            default:
                return JsonArray.Companion.serializer().getDescriptor();
        }
    }
}
