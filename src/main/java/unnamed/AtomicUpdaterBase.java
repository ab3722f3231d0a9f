package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Carries the launch payload (the deep link a notification or the widget opened the app with)
 * from one activity's intent to the next, and logs billing steps.
 */
public class AtomicUpdaterBase {

    private static final String EXTRA_PAYLOAD = "launch_payload";

    /** The payload on intent, or null when it carries none. */
    public static Bundle getPayload(Intent intent) {
        return intent == null ? null : intent.getBundleExtra(EXTRA_PAYLOAD);
    }

    public static void putPayload(Intent intent, Bundle payload) {
        intent.putExtra(EXTRA_PAYLOAD, payload);
    }

    public static void clearPayload(Intent intent) {
        intent.removeExtra(EXTRA_PAYLOAD);
    }

    public static void log(String message) {
        Log.d("Billing_Helper_tag", message);
    }
}
