/*
 * Writes the session's log session id string under "log-session-id" only when it differs from the
 * value LogSessionIdApiLevel31.get() returns; otherwise the bundle is left untouched.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public abstract class LogSessionSerializer {
    public static void writeLogSessionId(JsonBundle bundle, SessionData data) {
        LogSessionId logSessionId = data.info.logSessionId;
        if (!logSessionId.equals(LogSessionIdApiLevel31.get())) {
            bundle.bundle.setString("log-session-id", logSessionId.getStringId());
        }
    }
}
