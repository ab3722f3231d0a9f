// Stand-in for kotlinx-serialization-json's JsonNamesMapKt (internal to the served library), for
// unnamed.CallbackRunner (type 15): prepare(json, descriptor) answers, as the library's
// decodeCaseInsensitive does, whether enum names of that descriptor are read case-insensitively.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;

public final class JsonNamesMap {

    public static boolean prepare(Json format, SerialDescriptor descriptor) {
        return format.getConfiguration().getDecodeEnumsCaseInsensitive() && descriptor.getKind() == SerialKind.ENUM.INSTANCE;
    }
}
