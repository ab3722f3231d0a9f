/*
 * Walks every value of a multimap whose map holds one collection per key, a collection at a time,
 * and keeps the owner's size in step when values are removed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapValueIterator
        implements Iterator {
    public Collection currentCollection;
    public Object currentKey;
    public final Iterator mapIterator;
    public final MultiMapBase owner;
    public Iterator valueIterator;

    public MapValueIterator(MultiMapBase owner) {
        this.owner = owner;
        mapIterator = owner.map.entrySet().iterator();
        currentKey = null;
        currentCollection = null;
        valueIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        // True while more map entries remain or the current collection still has values.
        return mapIterator.hasNext() || valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        // When the current collection is exhausted, the next entry's collection becomes current;
        // starting from the empty iterator makes the first call load the first entry.
        if (valueIterator.hasNext()) {
            // 当前值迭代器中还有元素，直接返回
        } else {
            // 当前值迭代器已经遍历完，获取下一个键值对
            Map.Entry<?, ?> mapEntry = (Map.Entry<?, ?>) mapIterator.next();
            currentKey = mapEntry.getKey();
            currentCollection = (Collection<?>) mapEntry.getValue();
            valueIterator = currentCollection.iterator();
        }

        return valueIterator.next();
    }

    @Override
    public final void remove() {
        valueIterator.remove();
        Collection collection = currentCollection;
        Objects.requireNonNull(collection);
        // An entry whose collection has just become empty is dropped from the map, and the owner's
        // count falls by one for each removal.
        if (collection.isEmpty()) {
            mapIterator.remove();
        }
        owner.size--;
    }
}
