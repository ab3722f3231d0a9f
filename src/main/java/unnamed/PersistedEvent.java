/*
 * Holds a numeric id, a transport context and an event payload. Equality, hashing and the text
 * form all use all three fields, so two instances with equal parts are interchangeable as map
 * keys.
 */
package unnamed;

public final class PersistedEvent {

    public final long id;
    public final EventTransportContext transportContext;
    public final EventPayload event;

    public PersistedEvent(long id, EventTransportContext transportContext, EventPayload event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEvent) {
            PersistedEvent other = (PersistedEvent) o;
            // The context and the event are compared with equals, so a null context on this side
            // would throw here.
            return this.id == other.id
                    && this.transportContext.equals(other.transportContext)
                    && this.event.equals(other.event);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field. The high and low 32 bits of
        // the id are folded together, so id 5 contributes 5.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= transportContext.hashCode();
        h$ *= 1000003;
        h$ ^= event.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "PersistedEvent{"
                + "id=" + id
                + ", transportContext=" + transportContext
                + ", event=" + event
                + "}";
    }
}
