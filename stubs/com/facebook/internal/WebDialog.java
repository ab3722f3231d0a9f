// Stand-in for the Facebook SDK's internal class com.facebook.internal.WebDialog: only the static
// hook that unnamed.ClickDispatcher (case 8) calls. That SDK is not in this build and none of its
// objects exist, so the hook does nothing.
package com.facebook.internal;

import android.view.View;

public class WebDialog {

    public static void c(WebDialog target, View view) {
    }
}
