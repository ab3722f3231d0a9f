// Stand-in for Yandex Mobile Ads's internal class yads.h72: only the static hook that
// unnamed.ClickDispatcher2 (kind 10) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package yads;

import android.view.View;
import android.widget.CheckBox;

public class h72 {

    public static void a(h72 target, CheckBox checkBox, View view) {
    }
}
