/*
 * Mutable holder of four ints, x0, y0, x1 and y1, with no checks on their order.
 */
package unnamed;

public final class IntBounds {
    public int x0;
    public int y0;
    public int x1;
    public int y1;
}
