package unnamed;

/** A mutable reference to the item a row's click listeners act on. */
public final class ItemRef {
    public Object value;

    public ItemRef(int unused) {
    }
}
