package unnamed;

import android.util.Log;

/** Logs what a binding found missing; its callers then return null. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.e("ErrorLogger", message);
    }

    /** Fails with message (unchecked). */
    public static void signalError(String message) {
        throw new RuntimeException(message);
    }
}
