/*
 * Declares a class with no state; both constructors, including the int one, do nothing.
 */
package unnamed;

public class EmptyHolder2 {
    public EmptyHolder2() {
    }

    public EmptyHolder2(int i) {
    }
}
