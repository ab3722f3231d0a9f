/*
 * Unchecked exception pairing a throwable with an ErrorOrigin; getCause returns the stored field,
 * which holds the same throwable given to super.
 */
package unnamed;

public final class WrappedThrowableException extends RuntimeException {
    public final ErrorOrigin origin;
    public final Throwable cause;

    public WrappedThrowableException(ErrorOrigin origin, Throwable cause) {
        super(cause);
        this.origin = origin;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
