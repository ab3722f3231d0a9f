/*
 * Records once, at class load, whether the device runs API level 27 or higher.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class SdkCompat {
    public static Method cachedMethod;
    public static boolean initialized;
    public static final boolean isApi27OrHigher;

    static {
        boolean z = Build.VERSION.SDK_INT >= 27;
        isApi27OrHigher = z;
    }
}
