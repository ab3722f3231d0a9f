/*
 * Writes a value by passing it, keyed by the class fixed at construction, to the writer's e field.
 */
package unnamed;

public final class ClassKeyedWriter extends StateUtil {
   public final Class valueClass;

   public ClassKeyedWriter(Class valueClass) {
      super(16);
      this.valueClass = valueClass;
   }

   @Override
   public final void g(pl5 writer, Object value) {
      writer.e.e(this.valueClass, value);
   }
}
