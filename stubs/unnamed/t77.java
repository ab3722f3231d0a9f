// Stand-in for a library view helper that the decompiled code keeps under its obfuscated name t77,
// for unnamed.AnimatorCallback2's last mode: only the static call e(view) made when the animation
// ends. Nothing in the app reaches that mode, so it does nothing.
package unnamed;

import android.view.View;

public class t77 {

    public static void e(View view) {
    }
}
