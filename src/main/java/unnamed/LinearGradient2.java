/*
 * Holds the start and end coordinates of an SVG gradient whose tag name is linearGradient.
 */
package unnamed;

public final class LinearGradient2 extends SvgGradient {

   public SvgLength startX;
   public SvgLength startY;
   public SvgLength endX;
   public SvgLength endY;

   @Override
   public final String getTagName() {
      return "linearGradient";
   }
}
