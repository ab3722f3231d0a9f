// Stand-in for Firebase Performance's PerfMetric as the decompiled code names it (EventEnvelope):
// only newBuilder(). Firebase Performance is not in this build and sends nothing, so nothing in the
// app creates one.
package unnamed;

public final class EventEnvelope {

    public static EventEnvelopeBuilder newBuilder() {
        return new EventEnvelopeBuilder();
    }
}
