/*
 * Unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package unnamed;

public final class RuntimeFailureException extends RuntimeException {
    public RuntimeFailureException(String str) {
        super(str);
    }
}
