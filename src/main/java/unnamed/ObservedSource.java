/*
 * y32 subtype that only carries an h42 source value.
 */
package unnamed;

public final class ObservedSource extends y32 {
   public final h42 source;

   public ObservedSource(h42 source) {
      this.source = source;
   }
}
