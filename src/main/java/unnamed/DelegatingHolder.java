/*
 * Holder entry that only stores the wrapped value it is given.
 */
package unnamed;

public final class DelegatingHolder extends HolderEntry {

    public final WrappedValue delegate;

    public DelegatingHolder(WrappedValue delegate) {
        this.delegate = delegate;
    }
}
