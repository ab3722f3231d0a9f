// Stand-in for Firebase Performance's GaugeMetric as the decompiled code names it (LogEvent).
// Firebase Performance is not in this build and sends nothing, so nothing in the app creates one.
package unnamed;

public final class LogEvent {
}
