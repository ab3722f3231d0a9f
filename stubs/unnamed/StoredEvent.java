// Stand-in for the Android transport runtime's PersistedEvent (Firebase/Play services data
// transport), which the decompiled code names StoredEvent: a stored event with its id and context.
// No events are stored or uploaded here, so nothing in the app creates one.
package unnamed;

public final class StoredEvent {

    public final long id;
    public final EventTarget transportContext;
    public final EventInternal event;

    public StoredEvent(long id, EventTarget transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
