// Stand-in for navigation's FragmentNavigator as the decompiled code names it (PrefsHolder), for
// unnamed.CallbackRunner (type 9), the navigator's callback that completes pending transitions: only
// its logging check, which asks FragmentManager whether verbose logging is on.
package unnamed;

import android.util.Log;
import androidx.fragment.app.FragmentManager;

public final class PrefsHolder {

    public static boolean isVerboseLogging() {
        return FragmentManager.isLoggingEnabled(Log.VERBOSE);
    }
}
