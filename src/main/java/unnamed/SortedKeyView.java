/*
 * Presents a SortedMap's keys as a SortedSet: ordering queries go to the map, and each range
 * method wraps the map's matching range view in a new SortedKeyView with the same owner.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeyView extends MapKeyView implements SortedSet {
    public final MapOwner owner;
    public SortedMap getSortedMap() {
        return (SortedMap) this.map;
    }
    @Override
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }
    @Override
    public final Object first() {
        // first and last follow SortedMap and throw NoSuchElementException when the map is empty.
        return getSortedMap().firstKey();
    }
    @Override
    public SortedSet headSet(Object toKey) {
        // As with headMap, toKey is excluded, and the new view reflects later changes to this map.
        return new SortedKeyView(this.owner, getSortedMap().headMap(toKey));
    }
    @Override
    public final Object last() {
        return getSortedMap().lastKey();
    }
    @Override
    public SortedSet subSet(Object fromKey, Object toKey) {
        return new SortedKeyView(this.owner, getSortedMap().subMap(fromKey, toKey));
    }
    @Override
    public SortedSet tailSet(Object fromKey) {
        return new SortedKeyView(this.owner, getSortedMap().tailMap(fromKey));
    }
    public SortedKeyView(MapOwner owner, SortedMap sortedMap) {
        super(owner, sortedMap);
        this.owner = owner;
    }
}
