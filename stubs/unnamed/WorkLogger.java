// Stand-in for WorkManager's Logger as the decompiled code names it (WorkLogger): the logger, which
// writes debug lines to the Android log. The served work-runtime runs its own processor, so nothing
// in the app creates one.
package unnamed;

import android.util.Log;

public final class WorkLogger {

    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
