/*
 * Abstract holder track that adds one public SVG paint server field.
 */
package unnamed;

public abstract class AbstractPaintServerTrack extends AbstractHolderTrack {

    public SvgPaintServer paintServer;
}
