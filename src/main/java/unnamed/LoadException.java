/*
 * Forwards message, cause and integer error code unchanged to BaseLoadException and adds nothing.
 */
package unnamed;

public final class LoadException extends BaseLoadException {
  public LoadException(String message, Exception cause, int errorCode) {
    super(message, cause, errorCode);
  }
}
