// Stand-in for Firebase Performance's TraceMetric as the decompiled code names it (TraceEvent).
// Firebase Performance is not in this build and sends nothing, so nothing in the app creates one.
package unnamed;

public final class TraceEvent {
}
