/*
 * Adds a HashMap index over the inherited linked entries, so lookups by key go straight to the
 * entry and removals keep the index in step.
 */
package unnamed;

import java.util.HashMap;

public final class SimpleCache extends LinkedEntryMap {
    public final HashMap entries = new HashMap();

    @Override // unnamed.LinkedEntryMap
    public final MapEntry findEntry(Object obj) {
        return (MapEntry) this.entries.get(obj);
    }

    @Override // unnamed.LinkedEntryMap
    public final Object removeEntry(Object obj) {
        Object removeEntry = super.removeEntry(obj);
        this.entries.remove(obj);
        return removeEntry;
    }
}
