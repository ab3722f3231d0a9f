// Stand-in for Yandex Mobile Ads's internal class yads.n0: only the static hook that
// unnamed.ClickDispatcher2 (kind 11) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package yads;

import android.view.View;

public class n0 {

    public static void a(n0 target, u90 item, View view) {
    }
}
