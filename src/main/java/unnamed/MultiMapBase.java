/*
 * Base for multimaps that keep a map from keys to value collections, together with a running total
 * of values. Both fields are transient, so default serialization does not write them.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class MultiMapBase extends AbstractMultiMap implements Serializable {
   private static final long serialVersionUID = 2447537837011683357L;
   public transient Map map;
   public transient int size;

   public MultiMapBase() {
      super(0);
   }

   /**
    * Each value collection is cleared before the map is emptied, so any outside reference to a
    * collection sees it empty; the total then resets to 0.
    */
   public final void clearAll() {
      Iterator values = this.map.values().iterator();

      while(values.hasNext()) {
         ((Collection)values.next()).clear();
      }

      this.map.clear();
      this.size = 0;
   }

   public abstract CollectionView createCollection();

   public abstract Collection createEmptyCollection();

   public abstract MapView createMap();
}
