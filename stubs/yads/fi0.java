// Stand-in for Yandex Mobile Ads's internal class yads.fi0: only the static hook that
// unnamed.DismissHandler (case 3) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package yads;

import android.content.DialogInterface;

public class fi0 {

    public static void a(fi0 target, DialogInterface dialog) {
    }
}
