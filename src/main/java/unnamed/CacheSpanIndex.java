/*
 * Keeps, for one cache key, an ordered set of cached spans and a list of range locks, and answers
 * how much of a byte range from the start is cached and whether a range is locked. findSpanAt is
 * the base lookup: it returns the stored span covering a position, or a new span reaching up to
 * the next stored one. getCachedBytes starts from that span and walks forward, merging spans that
 * touch or overlap. Equality uses id, key, spans and metadata, hashing uses id, key and metadata,
 * and locks take part in neither.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public final class CacheSpanIndex {
    public final TreeSet<CachedSpan> cachedSpans;
    public final int cacheId;
    public final String key;
    public CacheMetadata metadata;
    public final ArrayList<CacheLock> locks;

    public CacheSpanIndex(int cacheId, String key, CacheMetadata metadata) {
        this.cacheId = cacheId;
        this.key = key;
        this.metadata = metadata;
        this.cachedSpans = new TreeSet<>();
        this.locks = new ArrayList<>();
    }

    // Returns the contiguous cached length from the start, or the negated uncached length.
    public final long getCachedBytes(long length) {
        Preconditions2.checkArgument(length >= 0);
        // Example: spans [0,50), [50,80), [90,120) and length 100. The first span is cached. The
        // loop merges [50,80) because 50 is not past end 50, stops at 90 > 80, and returns 80.
        CachedSpan span = findSpanAt(0L, length);
        long spanLength = span.length;
        boolean cached = span.isCached;
        long limit = Long.MAX_VALUE;
        if (!cached) {
            if (spanLength != -1) {
                limit = spanLength;
            }
            // A negative result marks an uncached prefix. If the first stored span starts at 30,
            // the found span has length 30 and -30 is returned. A found length of -1 leaves the
            // limit unbounded, so -length is returned.
            return -Math.min(limit, length);
        }
        if (length >= 0) {
            limit = length;
        }
        long end = span.position + spanLength;
        if (end < limit) {
            Iterator it = this.cachedSpans.tailSet(span, false).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CachedSpan next = (CachedSpan) it.next();
                long spanPosition = next.position;
                if (spanPosition > end) {
                    break;
                }
                end = Math.max(end, spanPosition + next.length);
                if (end >= limit) {
                    break;
                }
            }
        }
        return Math.min(end, length);
    }

    public final CachedSpan findSpanAt(long position, long length) {
        // Probe span with length -1 at the requested position; floor and ceiling place it by
        // CachedSpan's own ordering.
        CachedSpan lookup = new CachedSpan(this.key, position, -1L, -9223372036854775807L, null);
        TreeSet<CachedSpan> treeSet = this.cachedSpans;
        CachedSpan floor = treeSet.floor(lookup);
        // The floor span is returned only if it reaches past the position; one that ends at or
        // before it falls through to the gap case.
        if (floor != null && floor.position + floor.length > position) {
            return floor;
        }
        CachedSpan ceiling = treeSet.ceiling(lookup);
        if (ceiling != null) {
            long gap = ceiling.position - position;
            // An input length of -1 means unbounded, so the result takes the whole gap. With
            // position 0 and the next span at 40, a length of -1 or 100 both give 40. With no
            // later span, the length stays as passed.
            length = length == -1 ? gap : Math.min(gap, length);
        }
        return new CachedSpan(this.key, position, length, -9223372036854775807L, null);
    }

    public final boolean isRangeLocked(long position, long length) {
        for (int i = 0; i < this.locks.size(); i++) {
            CacheLock cacheLock = this.locks.get(i);
            long lockPosition = cacheLock.position;
            long lockLength = cacheLock.length;
            // A lock length of -1 is open-ended and covers every position from its start. A query
            // with length -1 can only match such a lock. Example: a lock at 10 with length 20
            // covers position 12 with length 10, since 22 ≤ 30.
            if (lockLength == -1) {
                if (position >= lockPosition) {
                    return true;
                }
            } else if (length != -1 && lockPosition <= position && position + length <= lockPosition + lockLength) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CacheSpanIndex.class != obj.getClass()) {
            return false;
        }
        CacheSpanIndex cacheSpanIndex = (CacheSpanIndex) obj;
        return this.cacheId == cacheSpanIndex.cacheId && this.key.equals(cacheSpanIndex.key) && this.cachedSpans.equals(cacheSpanIndex.cachedSpans) && this.metadata.equals(cacheSpanIndex.metadata);
    }

    @Override
    public final int hashCode() {
        // metadata is a non-final field, so reassigning it changes this hash.
        return this.metadata.hashCode() + StringConcatUtils.combine(this.cacheId * 31, 31, this.key);
    }
}
