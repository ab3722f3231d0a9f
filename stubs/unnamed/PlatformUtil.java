// Stand-in for ExoPlayer's Util as the decompiled code names it (PlatformUtil): only SDK_INT.
// Nothing in the app creates one.
package unnamed;

import android.os.Build;

public final class PlatformUtil {

    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
