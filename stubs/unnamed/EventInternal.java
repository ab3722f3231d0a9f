// Stand-in for the Android transport runtime's EventInternal (Firebase/Play services data
// transport), which the decompiled code names EventInternal: an event's metadata, copied into a
// builder to add more. No events are stored or uploaded here, so nothing in the app creates one.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {

    public final Map<String, String> metadata = new HashMap<>();

    public EventInternalBuilder toBuilder() {
        EventInternalBuilder builder = new EventInternalBuilder();
        builder.metadata.putAll(metadata);
        return builder;
    }
}
