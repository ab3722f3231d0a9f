/*
 * Holds one cache entry's key, sequence number and open sources taken from a CacheStore. Closing
 * it hands each source to IoUtils.closeQuietly in list order.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

public final class Snapshot implements Closeable {
    public final CacheStore cache;
    public final String key;
    public final long sequenceNumber;
    public final ArrayList sources;

    public Snapshot(CacheStore cache, String key, long sequenceNumber, ArrayList sources, long[] lengths) {
        // getClass throws NullPointerException for a null key or lengths, failing at construction.
        key.getClass();
        lengths.getClass();
        this.cache = cache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = sources;
    }

    @Override
    public final void close() {
        Iterator it = this.sources.iterator();
        while (it.hasNext()) {
            IoUtils.closeQuietly((SnapshotSource) it.next());
        }
    }
}
