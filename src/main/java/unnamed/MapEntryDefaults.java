/*
 * Holds one shared protobuf map-entry default whose key and value are both strings, each
 * defaulting to empty.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults {
    public static final MapEntryLite<String, String> stringEntry;

    static {
        WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
        stringEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
}
