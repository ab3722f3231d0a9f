/*
 * Wraps one sr1 as a dr1; the source is fixed at construction.
 */
package unnamed;

public final class ReferenceHolder extends dr1
{
    public final sr1 source;
    
    public ReferenceHolder(final sr1 source) {
        this.source = source;
    }
}
