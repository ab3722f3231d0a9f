/*
 * Wraps a Source in a ScopedBase subclass and keeps it in a final field.
 */
package unnamed;

public final class ScopedWrapper extends ScopedBase {

    public final Source source;

    public ScopedWrapper(Source source) {
        this.source = source;
    }
}
