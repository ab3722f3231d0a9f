// Stand-in for the Android transport runtime's TransportContext.Builder (Firebase/Play services data
// transport), which the decompiled code names EventTargetBuilder: sets the backend, priority and
// extras of a new context. No events are stored or uploaded here, so nothing in the app creates one.
package unnamed;

public final class EventTargetBuilder {

    public String backendName;
    public EventPriority priority;
    public byte[] extras;

    public EventTargetBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public EventTarget build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        EventTarget target = new EventTarget();
        target.backendName = backendName;
        target.priority = priority;
        target.extras = extras;
        return target;
    }
}
