// Stand-in for the Android transport runtime's EventInternal.Builder (Firebase/Play services data
// transport), which the decompiled code names EventInternalBuilder: adds metadata and builds the
// event. No events are stored or uploaded here, so nothing in the app creates one.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternalBuilder {

    public final Map<String, String> metadata = new HashMap<>();

    public EventInternalBuilder addMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public EventInternal build() {
        EventInternal event = new EventInternal();
        event.metadata.putAll(metadata);
        return event;
    }
}
