/*
 * Creates wake locks tagged with a "WorkManager: " prefix. Each new lock is recorded with its tag
 * in y47.b while y47.a's monitor is held, and TAG is computed once when the class loads.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockHelper {
   public static final String TAG;

   public static final PowerManager.WakeLock createWakeLock(Context context, String tag) {
      context.getClass();
      Object service = context.getApplicationContext().getSystemService("power");
      service.getClass();
      PowerManager powerManager = (PowerManager)service;
      String wakeLockTag = "WorkManager: ".concat(tag);
      // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running but not the screen.
      // The lock is created here but not acquired.
      PowerManager.WakeLock lock = powerManager.newWakeLock(1, wakeLockTag);
      synchronized(y47.a) {
         String previous = (String)y47.b.put(lock, wakeLockTag);
      }

      lock.getClass();
      return lock;
   }

   static {
      String tagWithPrefix = c94.g("WakeLocks");
      TAG = tagWithPrefix;
   }
}
