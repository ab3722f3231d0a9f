/*
 * Collection whose size comes from the abstract getSize; AbstractCollection builds its other
 * operations on that and the iterator.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection extends AbstractCollection implements Collection, CollectionMarker {
    public SizedCollection() {}

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    public SizedCollection(int marker) {}
}
