// Stand-in for the Facebook SDK's internal class com.facebook.login.widget.ToolTipPopup: only the
// static hooks that unnamed.ClickDispatcher (case 6) and unnamed.DispatchRunnable (case 8) call.
// That SDK is not in this build and none of its objects exist, so the hooks do nothing.
package com.facebook.login.widget;

import android.view.View;

public class ToolTipPopup {

    public static void b(ToolTipPopup target, View view) {
    }

    public static void a(ToolTipPopup target) {
    }
}
