/*
 * Wraps a single VariantValue as one case of ValueVariant.
 */
package unnamed;

public final class DelegateHolder extends ValueVariant {
   public final VariantValue value;

   public DelegateHolder(VariantValue value) {
      this.value = value;
   }
}
