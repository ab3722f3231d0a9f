/*
 * String function chosen by kind: 0 passes the string to StringWrapper.wrap, 1 upper-cases it, and
 * any other value lower-cases it.
 */
package unnamed;

import java.util.function.Function;

public final class StringTransform implements Function {
   public final int kind;

   @Override // Function
   public final Object apply(Object o) {
      // A non-String argument throws ClassCastException, and a null string throws
      // NullPointerException in the case branches.
      String str = (String) o;
      switch (kind) {
         case 0:
            return com.mbridge.msdk.config.dynamic.binddata.wrapper.StringWrapper.wrap(str);
         case 1:
            // Both case conversions use the default locale, so results can differ between device
            // languages.
            return str.toUpperCase();
         default:
            return str.toLowerCase();
      }
   }

   public StringTransform(int kind) {
      this.kind = kind;
   }
}
