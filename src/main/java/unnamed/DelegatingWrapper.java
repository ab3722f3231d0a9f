/*
 * Wraps a Delegate in a BaseWrapper subclass, keeping it in a public final field.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {
    public final Delegate delegate;

    public DelegatingWrapper(Delegate delegate) {
        this.delegate = delegate;
    }

}
