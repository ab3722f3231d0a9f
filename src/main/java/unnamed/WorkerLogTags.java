/*
 * Holds one log tag string, computed once when the class loads.
 */
package unnamed;

public abstract class WorkerLogTags {
    public static final String TAG;

    static {
        TAG = c94.g("BatteryNotLowTracker");
    }
}
