/*
 * Supplies an object picked by the variant fixed at construction; each get() call runs the chosen
 * static factory again.
 */
package unnamed;

import com.yandex.div.core.DivKitConfiguration;
import com.yandex.div.core.dagger.DivKitHistogramsModule;

public final class DivKitProvider implements InstanceProvider {
   public final int variant;

   public DivKitProvider(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object get() {
      Object result;
      switch (this.variant) {
      case 0:
         result = DivKitConfiguration.Builder.a();
         break;
      case 1:
         result = DivKitConfiguration.Builder.b();
         break;
      // Every variant other than 0 and 1 uses DivKitHistogramsModule.
      default:
         result = DivKitHistogramsModule.b();
      }

      return result;
   }
}
