/*
 * Pairs an IllegalStateException with an ErrorStatus by passing both to ExceptionWrapper.
 */
package unnamed;

public final class IllegalStateWrapperException extends ExceptionWrapper {
    public IllegalStateWrapperException(IllegalStateException cause, ErrorStatus errorStatus) {
        super(cause, errorStatus);
    }
}
