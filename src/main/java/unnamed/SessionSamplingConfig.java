/*
 * Gives AtomicUpdaterBase the class name and config key for the sessions sampling percentage.
 * instance is a static slot with no initializer here.
 */
package unnamed;

public final class SessionSamplingConfig extends AtomicUpdaterBase {
    public static SessionSamplingConfig instance;

    @Override
    public final String getClassName() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String getConfigKey() {
        return "sessions_sampling_percentage";
    }
}
