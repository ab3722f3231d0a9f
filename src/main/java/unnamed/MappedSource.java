/*
 * DivEntity variant that only carries an mp1 source value.
 */
package unnamed;

public final class MappedSource extends DivEntity {
   public final mp1 source;

   public MappedSource(mp1 source) {
      this.source = source;
   }
}
