/*
 * Network state that carries one string, set once at construction.
 */
package unnamed;

public final class TextValue extends NetworkState {
   public final String value;

   public TextValue(String value) {
      this.value = value;
   }
}
