// Stand-in for media3's DefaultBandwidthMeter as the decompiled code names it (TrackerState): the
// state that unnamed.PlaybackStateUpdater resets when the network type changes.
package unnamed;

public class TrackerState {
    public int currentState;
    public boolean resetOnChange;
    public long estimate;
    public int activeCount;
    public long sampleStartMs;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedMs;
    public final TrackBuffer buffer = new TrackBuffer();

    /** The starting estimate for a network type, in bits per second: one default for all. */
    public long resolve(int networkType) {
        return 1_000_000L;
    }

    /** Keeps the estimate of the last finished sample. */
    public void report(int elapsedMs, long bytes, long bitrateEstimate) {
        estimate = bitrateEstimate;
    }
}
