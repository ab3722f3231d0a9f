/*
 * Passes a message, a cause and an int code straight to ErrorBase and adds nothing else.
 */
package unnamed;

public final class CodedException extends ErrorBase {

    public CodedException(String str, Exception exc, int i) {
        super(str, exc, i);
    }
}
