/*
 * Supplies the two key strings for one flag to AtomicUpdaterBase: the namespaced key and the key
 * used for remote lookup.
 */
package unnamed;

public final class SessionsMemoryCaptureFrequencyFgFlag extends AtomicUpdaterBase {
    public static SessionsMemoryCaptureFrequencyFgFlag INSTANCE;

    @Override
    public final String getNamespacedKey() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_memory_capture_frequency_fg_ms";
    }
}
