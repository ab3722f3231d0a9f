/*
 * An SVG container named defs, marked as a non-rendered element.
 */
package unnamed;

public final class DefinitionsProvider extends SvgContainerElement implements NonRenderedElement {
   @Override
   public final String getName() {
      return "defs";
   }
}
