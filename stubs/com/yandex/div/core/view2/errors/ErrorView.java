// Stand-in for Yandex DivKit's internal class com.yandex.div.core.view2.errors.ErrorView: only the
// static hook that unnamed.ClickDispatcher3 (kind 15) calls. That SDK is not in this build and none
// of its objects exist, so the hook does nothing.
package com.yandex.div.core.view2.errors;

import android.view.View;

public class ErrorView {

    public static void a(ErrorView target, View view) {
    }
}
