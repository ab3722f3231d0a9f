/*
 * Tells protobuf which numbers are valid for the verbosity enum. Only 0 and 1 map to a level, so
 * 2, for example, is reported as out of range. One shared instance is provided.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class VerbosityVerifier implements Internal.EnumVerifier {
   public static final VerbosityVerifier instance = new VerbosityVerifier();

   @Override
   public final boolean isInRange(int number) {
      VerbosityLevel level = VerbosityLevel.SESSION_VERBOSITY_NONE;
      if (number != 0) {
         VerbosityLevel other;
         if (number != 1) {
            other = null;
         } else {
            other = VerbosityLevel.GAUGES_AND_SYSTEM_EVENTS;
         }

         level = other;
      }

      return level != null;
   }
}
