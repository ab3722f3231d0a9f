/*
 * Load failure that wraps the causing exception together with its integer load error code.
 */
package unnamed;

public final class LoaderException extends BaseLoadException {
    public LoaderException(Exception e, int loadErrorCode) {
        super(e, loadErrorCode);
    }
}
