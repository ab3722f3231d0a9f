/*
 * A lazy sequence view that either skips or keeps the first count elements of another sequence,
 * depending on kind. drop and take fold a further slice into one view over the original source
 * instead of stacking wrappers. They wrap this view only when adding the counts overflows int.
 * Iteration goes through SliceIterator, with one constructor per kind.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SlicedSequence implements Sequence, SliceableSequence {
    // 0: skips the first count elements, 1: keeps only the first count elements
    public final int kind;
    public final Sequence sequence;
    public final int count;

    public SlicedSequence(Sequence sequence, int i, int kind) {
        this.kind = kind;
        // Both branches reject a negative count. Only the default branch (kind 0 and any other
        // value) null-checks sequence through getClass.
        switch (kind) {
            case 1:
                this.sequence = sequence;
                this.count = i;
                if (i >= 0) {
                } else {
                    ArgumentChecks.failWithValue(i, "count must be non-negative, but was ");
                    throw null;
                }
                break;
            default:
                sequence.getClass();
                this.sequence = sequence;
                this.count = i;
                if (i >= 0) {
                } else {
                    ArgumentChecks.failWithValue(i, "count must be non-negative, but was ");
                    throw null;
                }
                break;
        }
    }

    @Override
    public final Sequence drop(int n) {
        int i = this.kind;
        Sequence sequence = this.sequence;
        int i2 = this.count;
        switch (i) {
            case 0:
                // Two skips add up: skipping 3 and then 4 becomes a single skip of 7 on the
                // source. If the sum overflows to a negative int, this view is wrapped instead.
                int i3 = i2 + n;
                if (i3 < 0) {
                    return new SlicedSequence(this, n, 0);
                }
                return new SlicedSequence(sequence, i3, 0);
            default:
                // Applies to a kept prefix of count elements. Dropping n or more leaves nothing;
                // otherwise the result is a RangeSequence from n to count on the source. For
                // example, take 5 then drop 2 gives positions 2 to 5.
                return n >= i2 ? NoElementSequence.INSTANCE : new RangeSequence(sequence, n, i2);
        }
    }

    @Override
    public final Sequence take(int n) {
        SlicedSequence slicedSequence = this;
        int i = slicedSequence.kind;
        Sequence sequence = slicedSequence.sequence;
        int i2 = slicedSequence.count;
        switch (i) {
            case 0:
                // For example, drop 2 then take 3 gives a RangeSequence from 2 to 5 on the source.
                // If the end position overflows, this view is wrapped in a take instead.
                int i3 = i2 + n;
                if (i3 < 0) {
                    return new SlicedSequence(slicedSequence, n, 1);
                }
                return new RangeSequence(sequence, i2, i3);
            default:
                // A smaller take narrows the prefix on the source. A take that is not smaller,
                // such as take 5 then take 10, returns this view unchanged.
                if (n < i2) {
                    return new SlicedSequence(sequence, n, 1);
                }
                return slicedSequence;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new SliceIterator(this);
            default:
                return new SliceIterator(this, (byte) 0);
        }
    }
}
