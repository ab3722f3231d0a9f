/*
 * Abstract checked exception with constructors that take a message, a cause, both, or neither.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public abstract class BaseApiException extends Exception {
    public BaseApiException(String message) {
        super(message);
        // Only this constructor rejects a null or empty message, and it throws after the
        // superclass has already been built.
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }

    public BaseApiException() {
        super();
    }

    public BaseApiException(String message, int code) {
        super(message);
    }

    public BaseApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseApiException(Throwable cause) {
        super(cause);
    }
}
