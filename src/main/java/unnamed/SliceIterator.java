/*
 * Implements three lazy iterator behaviours over one underlying iterator, all sharing the count
 * field. Mode 0 uses it as a skip budget, mode 1 as the next index, and mode 2 as the remaining
 * take budget. The constructor chosen fixes the mode, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

/**
 * Read-only iterator working in one of three modes: 0 skips the first {@code count} elements,
 * 1 pairs every element with its index, 2 yields at most {@code count} elements.
 */
public final class SliceIterator implements Iterator, IteratorMarker {
    public final int mode;
    public final Iterator iterator;
    public int count;

    /**
     * The byte parameter is unused and only separates this overload from the mode 0 constructor,
     * which takes the same SlicedSequence.
     */
    public SliceIterator(SlicedSequence slice, byte marker) {
        this.mode = 2;
        this.count = slice.count;
        this.iterator = slice.sequence.iterator();
    }

    public SliceIterator(Iterator iterator) {
        this.mode = 1;
        this.iterator = iterator;
    }

    public SliceIterator(SlicedSequence slice) {
        this.mode = 0;
        this.iterator = slice.sequence.iterator();
        this.count = slice.count;
    }

    @Override
    public final boolean hasNext() {
        int mode = this.mode;
        Iterator iterator = this.iterator;
        switch (mode) {
            case 0:
                // Skipping happens on first access; with count 2 over a, b, c, d, the first call
                // drops a and b, leaves count at 0 and then reports c.
                while (this.count > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.count--;
                }
                return iterator.hasNext();
            case 1:
                return iterator.hasNext();
            default:
                return this.count > 0 && iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        int mode = this.mode;
        Iterator iterator = this.iterator;
        switch (mode) {
            case 0:
                while (this.count > 0 && iterator.hasNext()) {
                    iterator.next();
                    this.count--;
                }
                return iterator.next();
            case 1: {
                // In this mode count starts at 0 and is the index of the returned element; past
                // Integer.MAX_VALUE it wraps negative and throwIndexOverflow is called.
                int index = this.count;
                this.count = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Object element = iterator.next();
                return new IndexedValue<>(index, element);
            }
            default: {
                int remaining = this.count;
                Object element;
                // With count 3 over a, b, c, d, the calls return a, b, c, and a fourth call
                // reaches throwNoSuchElement.
                if (remaining != 0) {
                    this.count = remaining - 1;
                    element = iterator.next();
                } else {
                    IteratorErrors.throwNoSuchElement();
                    element = null;
                }
                return element;
            }
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
