/*
 * Defines a class with no fields or behavior; the int constructor ignores its argument.
 */
package unnamed;

public class EmptyStub {
    public EmptyStub() {
    }

    public EmptyStub(int i) {
    }
}
