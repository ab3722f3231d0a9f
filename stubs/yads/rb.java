// Stand-in for Yandex Mobile Ads's internal class yads.rb: only the static hook that
// unnamed.ClickDispatcher (case 14) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package yads;

import android.view.View;

public class rb {

    public static void a(rb target, View view) {
    }
}
