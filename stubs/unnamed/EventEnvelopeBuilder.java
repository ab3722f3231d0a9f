// Stand-in for Firebase Performance's PerfMetric.Builder as the decompiled code names it
// (EventEnvelopeBuilder): holds the one metric it is given. Firebase Performance is not in this
// build and sends nothing, so nothing in the app creates one.
package unnamed;

public final class EventEnvelopeBuilder {

    public LogEvent logEvent;
    public MetricEvent metricEvent;
    public TraceEvent traceEvent;

    public void setLogEvent(LogEvent event) {
        this.logEvent = event;
    }

    public void setMetricEvent(MetricEvent event) {
        this.metricEvent = event;
    }

    public void setTraceEvent(TraceEvent event) {
        this.traceEvent = event;
    }
}
