/*
 * Walks a CompactMap by slot index and returns keys, entries or values depending on kind. It fails
 * fast if the map's modCount no longer matches the count it recorded. cursor holds the next slot
 * and lastReturned the slot given out by the last next(), so remove() can delete that key once per
 * next().
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator implements Iterator {

    public final int kind;
    public final CompactMap owner;
    public final CompactMap collection;
    public int expectedModCount;
    /**
     * Next slot to read, or a negative value once iteration is over; it starts at -1 for an empty
     * map, so hasNext() is false at once.
     */
    public int cursor;
    public int lastReturned;

    public ArrayIterator(CompactMap map, int kind) {
        this.kind = kind;
        this.owner = map;
        this.collection = map;
        this.expectedModCount = map.modCount;
        this.cursor = map.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor >= 0;
    }

    @Override
    public final Object next() {
        if (this.collection.modCount == this.expectedModCount) {
            if (!hasNext()) {
                IterationFailures.noSuchElement();
                return null;
            }
            int index = this.cursor;
            this.lastReturned = index;
            int kind = this.kind;
            CompactMap map = this.owner;
            Object next = 0;
            // 0: keys, 1: entries, otherwise values
            switch (kind) {
                case 0:
                    next = map.keyArray()[index];
                    break;
                case 1:
                    next = new CompactMapEntry(map, index);
                    break;
                default:
                    next = map.valueArray()[index];
                    break;
            }
            int nextIndex = this.cursor + 1;
            CompactMap collection = this.collection;
            // Stepping past the last used slot parks the cursor at -1; with entryCount 3, reading
            // index 2 gives nextIndex 3, so the cursor becomes -1.
            this.cursor = nextIndex >= collection.entryCount ? -1 : nextIndex;
            return next;
        }
        Failures.concurrentModification();
        return null;
    }

    @Override
    public final void remove() {
        if (this.collection.modCount == this.expectedModCount) {
            if (!(this.lastReturned >= 0)) {
                ErrorLogger.illegalState("no calls to next() since the last call to remove()");
                return;
            }
            // The expected count is raised by 32 before the map's own remove runs, so later checks
            // still pass if that removal moves modCount by the same step.
            this.expectedModCount += 32;
            CompactMap map = this.collection;
            map.remove(map.keyArray()[this.lastReturned]);
            // Moves the cursor back one slot; once exhausted it goes from -1 to -2, which
            // hasNext() still reports as done.
            this.cursor--;
            this.lastReturned = -1;
            return;
        }
        Failures.concurrentModification();
    }
}
