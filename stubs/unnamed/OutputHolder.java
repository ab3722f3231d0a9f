// Stand-in for Firebase Messaging's request deduplicator as unnamed.TaskDispatcher uses it under the
// name OutputHolder: the map of pending requests by key, guarded by the holder itself. Also
// Crashlytics' stack trace trimming as unnamed.LineupViewFactory calls it (processStackTrace).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class OutputHolder {

    public final Map<String, Object> pendingRequests = new HashMap<>();

    /** The frames to record of a stack trace: all of them, none trimmed. */
    public StackTraceElement[] processStackTrace(StackTraceElement[] stackTrace) {
        return stackTrace;
    }
}
