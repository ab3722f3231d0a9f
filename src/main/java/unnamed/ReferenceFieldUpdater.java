/*
 * Compare-and-set updates for the candidate, value and head fields of an UpdatableState. Each one
 * holds that object's monitor while it compares by reference and swaps, and it reports whether it
 * swapped. setNext and setThread are plain writes on a WaiterNode with no lock.
 */
package unnamed;

/**
 * In this implementation, synchronized statements are used to provide atomicity.
 */
public final class ReferenceFieldUpdater extends AtomicUpdaterBase {

    @Override
    public final boolean compareAndSetC(UpdatableState obj, ReferenceCandidate expect, ReferenceCandidate update) {
        synchronized (obj) {
            // Compares with ==, so an equal but distinct object does not match.
            if (obj.candidate == expect) {
                obj.candidate = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean compareAndSetB(UpdatableState obj, Object expect, Object update) {
        synchronized (obj) {
            if (obj.value == expect) {
                obj.value = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean compareAndSetD(UpdatableState obj, WaiterNode expect, WaiterNode update) {
        synchronized (obj) {
            if (obj.head == expect) {
                obj.head = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setNext(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    @Override
    public final void setThread(WaiterNode node, Thread newValue) {
        node.thread = newValue;
    }
}
