/*
 * Thin final subclass that passes an exception and an integer code straight to ErrorBase.
 */
package unnamed;

public final class ErrorResult extends ErrorBase {
    public ErrorResult(Exception exception, int i) {
        super(exception, i);
    }
}
