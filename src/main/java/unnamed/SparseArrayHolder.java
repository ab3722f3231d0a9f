/*
 * Bundles a SparseArray with start and end indices, all fixed at construction; nothing here checks
 * their order or how they relate to the array's keys.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseArrayHolder {

    public final SparseArray entries;

    public final int startIndex;

    public final int endIndex;

    public SparseArrayHolder(int startIndex, int endIndex, SparseArray entries) {
        super();
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.entries = entries;
    }
}
