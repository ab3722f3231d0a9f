/*
 * Adds to HolderBase a shared EMPTY instance created with size 0.
 */
package unnamed;

public final class EmptyHolder extends HolderBase {
    public static final EmptyHolder EMPTY = new EmptyHolder(0);

    public EmptyHolder(int size) {
        super(size);
    }
}
