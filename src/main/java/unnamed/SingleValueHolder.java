/*
 * Immutable holder that keeps one HeldValue fixed at construction.
 */
package unnamed;

public final class SingleValueHolder extends ValueHolderBase {
    public final HeldValue value;
    public SingleValueHolder(HeldValue value) {
        this.value = value;
    }
}
