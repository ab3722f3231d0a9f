/*
 * ShapeVariant that carries one CircleData source set at construction.
 */
package unnamed;

public final class SourceHolder extends ShapeVariant
{
    public SourceHolder(CircleData source) {
        this.source = source;
    }

    public final CircleData source;
}
