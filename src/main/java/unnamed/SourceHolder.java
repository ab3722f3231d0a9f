/*
 * Wraps one SourceValue in a SourceBase subtype through the final source field.
 */
package unnamed;

public final class SourceHolder extends SourceBase {
   public final SourceValue source;

   public SourceHolder(SourceValue source) {
      this.source = source;
   }
}
