// Stand-in for navigation internals (navigation 2.9, newer than the served 2.8.5) that the
// decompiled code names GroupRow: a back-stack entry's id and state (read by
// unnamed.DeferredClickHandler when it saves an entry) and a navigator state's lock, back stack and
// transitions in progress (used by unnamed.CallbackRunner's types 9 and 17). The app navigates with
// the served navigation library, so nothing creates one.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class GroupRow {

    public String id;
    public EntryState state;
    public final Object lock = new Object();
    public final StateFlowImpl backStack = new StateFlowImpl(Collections.emptyList());
    public final ReadonlyStateFlow transitions = new ReadonlyStateFlow(new StateFlowImpl(Collections.emptySet()));

    /** Drops a finished transition's entry from the transitions in progress. */
    public void completeTransition(Object entry) {
        synchronized (lock) {
            Set<?> current = (Set<?>) transitions.flow.value;
            java.util.LinkedHashSet<Object> next = new java.util.LinkedHashSet<>(current);
            next.remove(entry);
            transitions.flow.updateState(null, next);
        }
    }

    /** A value holder that replaces its value when it still holds the expected one (null: any). */
    public static final class StateFlowImpl {
        public Object value;

        public StateFlowImpl(Object value) {
            this.value = value;
        }

        public boolean updateState(Object expected, Object update) {
            if (expected != null && expected != value) {
                return false;
            }
            value = update;
            return true;
        }
    }

    /** A read-only view of a StateFlowImpl. */
    public static final class ReadonlyStateFlow {
        public final StateFlowImpl flow;

        public ReadonlyStateFlow(StateFlowImpl flow) {
            this.flow = flow;
        }
    }
}
