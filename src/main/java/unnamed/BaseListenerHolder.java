/*
 * Adds to SvgBaseElement a paint-server field, null until set.
 */
package unnamed;

public abstract class BaseListenerHolder extends SvgBaseElement {
   public SvgPaintServer listener = null;
}
