/*
 * Defers one of two static calls on an Ec until invoked: mode 0 returns Ec.b(ec), and every other
 * mode returns Ec.a(ec).
 */
package unnamed;

import com.inmobi.media.Ec;

import kotlin.jvm.functions.Function0;

public final class EcValueSupplier implements Function0 {
   public final int mode;
   public final Ec ec;

   public EcValueSupplier(Ec ec2, int i) {
      this.mode = i;
      this.ec = ec2;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            return Ec.b(this.ec);
         default:
            return Ec.a(this.ec);
      }
   }
}
