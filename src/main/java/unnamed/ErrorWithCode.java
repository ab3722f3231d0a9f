/*
 * An AppError that also carries an integer code; the second constructor links another coded error
 * as its cause.
 */
package unnamed;

public final class ErrorWithCode extends AppError {
	public final int code;

	public ErrorWithCode(int code, String message) {
		super(message);
		this.code = code;
	}

	public ErrorWithCode(int code, String message, ErrorWithCode cause) {
		super(message, cause);
		this.code = code;
	}
}
