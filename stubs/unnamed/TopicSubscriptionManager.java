// Stand-in for Firebase Messaging's TopicsSubscriber as unnamed.MultiCallback uses it under the name
// TopicSubscriptionManager: its store of pending topic operations (a queue of serialized entries),
// the tasks waiting on each entry and its syncing flag. The messaging stand-in subscribes no topics,
// so nothing in the app creates one; startSync only marks it syncing.
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TopicSubscriptionManager {

    public final TopicStore topicStore = new TopicStore();
    public final Map<String, ArrayDeque<Object>> pendingTasks = new HashMap<>();
    public boolean syncing;

    public synchronized void startSync(long delaySeconds) {
        syncing = true;
    }

    /** The store of pending operations (Firebase's TopicsStore). */
    public static final class TopicStore {
        public final Queue queue = new Queue();

        /** The first queued operation, or null when none is queued. */
        public synchronized TopicAction nextOperation() {
            String entry;
            synchronized (queue.items) {
                entry = queue.items.peek();
            }
            if (entry == null) {
                return null;
            }
            int separator = entry.indexOf('!');
            return separator < 0 ? null : new TopicAction(entry.substring(0, separator), entry.substring(separator + 1));
        }
    }

    /** The persisted queue of serialized operations (Firebase's SharedPreferencesQueue). */
    public static final class Queue {
        public final String itemSeparator = ",";
        public final ArrayDeque<String> items = new ArrayDeque<>();
        public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    }
}
