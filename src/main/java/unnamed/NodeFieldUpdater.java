/*
 * Implements StateUtil's field updates for WaiterNode and SyncState using plain field writes and
 * lock-based compare-and-set. setNext and setThread write without any lock, while the three cas
 * methods each test and replace one SyncState field.
 */
package unnamed;

// Compare-and-set operations guarded by the state's monitor
public final class NodeFieldUpdater extends StateUtil {
    @Override
    public final void setNext(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    @Override
    public final void setThread(WaiterNode node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public final boolean casListeners(SyncState state, ListenerNode expected, ListenerNode update) {
        // The check uses reference equality, so an equal but distinct object fails the test; on
        // failure the field is left as it was.
        synchronized (state) {
            if (state.listeners != expected) {
                return false;
            }
            state.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(SyncState state, Object expected, Object update) {
        synchronized (state) {
            if (state.value != expected) {
                return false;
            }
            state.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(SyncState state, WaiterNode expected, WaiterNode update) {
        synchronized (state) {
            if (state.waiters != expected) {
                return false;
            }
            state.waiters = update;
            return true;
        }
    }

    public NodeFieldUpdater(int variant) {
        super(variant);
    }
}
