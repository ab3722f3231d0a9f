// Stand-in for Yandex DivKit's internal class com.yandex.div.internal.widget.SwitchView: only the
// static hook that unnamed.ClickDispatcher (case 5) calls. That SDK is not in this build and none of
// its objects exist, so the hook does nothing.
package com.yandex.div.internal.widget;

import android.view.View;

public class SwitchView {

    public static void a(SwitchView target, View view) {
    }
}
