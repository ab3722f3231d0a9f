/*
 * Combines a set of value providers into one set of their values, built lazily the first time get
 * runs and then shared as a read-only view. The instance lock guards the build, and the volatile
 * fields let later calls skip the lock.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyProviderSet implements ValueProvider {
    public volatile Set<ValueProvider> providers;
    /**
     * Assigned only after every provider has been read, so a non-null value seen outside the lock
     * is complete. If a provider throws, this stays null and providers stays set, so the next call
     * retries.
     */
    public volatile Set<Object> resolved;

    // Resolves every provider once on first access, then drops the providers.
    @Override
    public final Object get() {
        if (this.resolved == null) {
            synchronized (this) {
                if (this.resolved == null) {
                    Set<Object> set = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        Iterator<ValueProvider> it = this.providers.iterator();
                        while (it.hasNext()) {
                            set.add(it.next().get());
                        }
                        this.resolved = set;
                        this.providers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.resolved);
    }
}
