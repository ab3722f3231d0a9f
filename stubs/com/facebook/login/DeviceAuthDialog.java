// Stand-in for the Facebook SDK's internal class com.facebook.login.DeviceAuthDialog: only the
// static hook that unnamed.ClickDispatcher (case 9) calls. That SDK is not in this build and none of
// its objects exist, so the hook does nothing.
package com.facebook.login;

import android.view.View;

public class DeviceAuthDialog {

    public static void x(DeviceAuthDialog target, View view) {
    }
}
