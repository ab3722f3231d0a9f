/*
 * A Map that can hand its contents to a backing Map from delegate() and offers lookup for direct
 * key access.
 */
package unnamed;

import java.util.Map;

public interface DelegatingMap<K, V> extends Map<K, V>, IteratorMarker {
   Map<K, V> delegate();

   V lookup(Object key);
}
