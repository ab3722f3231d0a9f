// Stand-in for WorkManager's Processor as the decompiled code names it (WorkProcessor), for
// unnamed.ActionDispatcher (kind 1), the callback that runs when a worker finishes: its lock, its
// running workers by id and its execution listeners. The served work-runtime runs its own processor,
// so nothing in the app creates one.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class WorkProcessor {

    public static final String TAG = "Processor";
    public final Object lock = new Object();
    public final ArrayList<CompletionListener> listeners = new ArrayList<>();
    private final Map<String, WorkWrapper> wrappers = new HashMap<>();

    public WorkWrapper findWrapper(String id) {
        return wrappers.get(id);
    }

    public void removeWrapper(String id) {
        wrappers.remove(id);
    }
}
