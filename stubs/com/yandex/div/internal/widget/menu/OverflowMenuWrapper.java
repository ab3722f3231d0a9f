// Stand-in for Yandex DivKit's internal class
// com.yandex.div.internal.widget.menu.OverflowMenuWrapper: only the static hook that
// unnamed.ClickDispatcher3 (kind 27) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.yandex.div.internal.widget.menu;

import android.view.View;

public class OverflowMenuWrapper {

    public static void a(OverflowMenuWrapper target, View view) {
    }
}
