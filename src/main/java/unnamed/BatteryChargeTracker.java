/*
 * Holds only a log tag, built by LoggerTags.withPrefix from a fixed name.
 */
package unnamed;

public abstract class BatteryChargeTracker {

	public static final String TAG = LoggerTags.withPrefix("BatteryChrgTracker");
	
}
