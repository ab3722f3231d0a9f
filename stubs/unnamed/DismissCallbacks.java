// Stand-in for a library class, not named in the decompiled code, whose dialog-dismiss lambda the
// shrinker merged into unnamed.DismissHandler (case 0) under the name DismissCallbacks: only that
// static hook. Nothing in the app creates one, so the hook does nothing.
package unnamed;

import android.content.DialogInterface;

public class DismissCallbacks {

    public static void onDismissed(DismissCallbacks target, DialogInterface dialog) {
    }
}
