package unnamed;

public final class a07 {
    public static final ObjectPool pool = new ObjectPool(20);
    public int flags;
    public ItemBounds next;
    public ItemBounds prev;

    // Reuses a pooled record when one is available
    public static a07 obtain() {
        // acquire gives null when the pool has nothing to reuse. A new record is built in that
        // case.
        a07 record = (a07) pool.acquire();
        return record == null ? new a07() : record;
    }
}
