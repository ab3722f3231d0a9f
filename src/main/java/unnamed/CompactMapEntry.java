/*
 * Gives a live key/value view of one mapping in a CompactMap. The key is fixed when the entry is
 * made, and the array position is cached in index. Reads and writes go to the map's delegate Map
 * whenever delegate() returns non-null. Otherwise refreshIndex revalidates the cached position
 * before the parallel value array is read or written.
 */
package unnamed;

import java.util.Map;

/** an individual mapping in a hash-based map. */
public final class CompactMapEntry extends IndexedEntryBase {
   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      Map oldDelegate = this.map.delegate();
      if (oldDelegate != null) return oldDelegate.get(this.key);
      // The map may have changed since this entry was made, so the position is rechecked first; -1
      // means the key is gone and null is returned.
      this.refreshIndex();
      int	index = this.index;
      return index == -1 ? null : this.map.valueArray()[index];
   }

   @Override
   public final Object setValue(Object value) {
      Map oldDelegate = this.map.delegate();
      if (oldDelegate != null) return oldDelegate.put(this.key, value);
      this.refreshIndex();
      int i = this.index;
      // The key is no longer present, so put re-adds the mapping and null is reported as the
      // previous value.
      if (i == -1) {
         this.map.put(this.key, value);
         return null;
      }
      else {
         Object oldValue = this.map.valueArray()[i];
         this.map.valueArray()[this.index] = value;
         return oldValue;
      }
   }

   public final void refreshIndex() {
      int	currentIndex = this.index;
      Object currentKey = this.key;
      CompactMap map = this.map;
      // The cached position is kept only if it is not -1, is below size() and still holds an equal
      // key; otherwise indexOf searches again and may store -1.
      if (currentIndex == -1 || currentIndex >= map.size() || !CommonUtils.equal(currentKey, map.keyArray()[currentIndex])) {
         Object unset = CompactMap.unset;
         this.index = map.indexOf(currentKey);
      }
   }

   public final CompactMap map;

   public int index;

   public final Object key;

   /**
    * The key is read from the key array once at construction, so the entry keeps following that
    * key even if its slot moves.
    */
   public CompactMapEntry(CompactMap map, int index) {
      super(0);
      this.map = map;

      Object unset = CompactMap.unset;
      this.key = map.keyArray()[index];
      this.index = index;
   }
}
