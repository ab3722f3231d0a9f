/*
 * Base for SVG gradient elements, holding shared gradient attributes and an ordered list of child
 * stops; addItem appends GradientStop nodes and rejects any other child with SvgParseException.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class SvgGradient extends SvgElementBase implements ItemSource {

   public Boolean objectBoundingBox;
   public Matrix gradientTransform;
   public int spreadMethod;
   public String href;
   public List children = new ArrayList();

   @Override
   public final List getItems() {
      return this.children;
   }

   @Override
   public final void addItem(SvgNode child) throws SvgParseException {
      if (child instanceof GradientStop) {
         this.children.add(child);
      } else {
         throw new SvgParseException("Gradient elements cannot contain " + child + " elements.");
      }
   }
}
