// Stand-in for Firebase Performance's NetworkRequestMetric as the decompiled code names it
// (MetricEvent). Firebase Performance is not in this build and sends nothing, so nothing in the app
// creates one.
package unnamed;

public final class MetricEvent {
}
