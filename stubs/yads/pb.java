// Stand-in for Yandex Mobile Ads's internal class yads.pb: only the static hook that
// unnamed.ClickDispatcher2 (kind 12) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package yads;

import android.view.View;

public class pb {

    public static void a(pb target, r90 item, View view) {
    }
}
