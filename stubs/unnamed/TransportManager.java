// Stand-in for Firebase Performance's TransportManager as the decompiled code names it
// (TransportManager), for unnamed.ActionDispatcher (kinds 4 to 6): send(metric, state) hands a built
// metric on; it keeps what it is given. Firebase Performance is not in this build and sends nothing,
// so nothing in the app creates one.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TransportManager {

    public final List<EventEnvelopeBuilder> sent = new ArrayList<>();

    public void send(EventEnvelopeBuilder metric, DispatchCallback state) {
        sent.add(metric);
    }
}
