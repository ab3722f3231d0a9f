// Stand-in for the Android transport runtime's TransportContext (Firebase/Play services data
// transport), which the decompiled code names EventTarget: a backend, a priority and extras. No
// events are stored or uploaded here, so nothing in the app creates one.
package unnamed;

public final class EventTarget {

    public String backendName;
    public EventPriority priority = EventPriority.DEFAULT;
    public byte[] extras;

    public static EventTargetBuilder builder() {
        return new EventTargetBuilder();
    }
}
