// Stand-in for the Facebook SDK's internal class com.facebook.login.widget.ToolTipPopup: only the
// static hook that unnamed.ClickDispatcher (case 6) calls. That SDK is not in this build and none of
// its objects exist, so the hook does nothing.
package com.facebook.login.widget;

import android.view.View;

public class ToolTipPopup {

    public static void b(ToolTipPopup target, View view) {
    }
}
