/*
 * Wraps one ExpressionValue in a SourceBase2 subtype through the final template field.
 */
package unnamed;

public final class SourceHolder2 extends SourceBase2 {
   public final ExpressionValue template;

   public SourceHolder2(ExpressionValue template) {
      this.template = template;
   }
}
