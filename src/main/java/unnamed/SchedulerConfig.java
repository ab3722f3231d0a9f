/*
 * Holds a clock and a map of backoff ranges per transport context, and turns them into a retry
 * delay; equality and hashing use both fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * The context must have an entry in values, or reading baseDelay throws NullPointerException.
     * The delay is 3^(attempt-1) × baseDelay × a log factor of at least 1, raised to the time left
     * until timestamp and capped at maxDelay. With baseDelay 1000 and attempt 3, the factor is
     * log(10000)/log(2000) ≈ 1.21, giving about 10905; at attempt 1 the factor falls back to 1.
     */
    public final long computeDelay(TransportContext transportContext, long timestamp, int attempt) {
        long remaining = timestamp - this.clock.getTime();
        BackoffRange backoffRange = (BackoffRange) this.values.get(transportContext);
        long baseDelay = backoffRange.baseDelay;
        long delta = baseDelay;
        // Bases of 1 or less are raised to 2 only inside the log term.
        if (delta <= 1) {
            delta = 2;
        }
        double max = Math.max(1.0d, Math.log(10000.0d) / Math.log(delta * (attempt - 1)));
        return Math.min(Math.max((long) (Math.pow(3.0d, attempt - 1) * baseDelay * max), remaining), backoffRange.maxDelay);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
        return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
    }

    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
