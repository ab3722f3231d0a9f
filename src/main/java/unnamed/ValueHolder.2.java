/*
 * Wraps one ValueSource in a ValueBase subtype through the final source field.
 */
package unnamed;

public final class ValueHolder extends ValueBase {
   public final ValueSource source;

   public ValueHolder(ValueSource source) {
      this.source = source;
   }
}
