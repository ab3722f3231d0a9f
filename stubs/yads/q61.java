// Stand-in for Yandex Mobile Ads's internal class yads.q61: only the static hook that
// unnamed.ClickDispatcher (case 13) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package yads;

import android.view.View;

public class q61 {

    public static void a(q61 target, View view) {
    }
}
