// Stand-in for Yandex Mobile Ads's internal class
// com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity: only the static hook
// that unnamed.ClickDispatcher3 (kind 18) calls. That SDK is not in this build and none of its
// objects exist, so the hook does nothing.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.view.View;

public class IntegrationInspectorActivity {

    public static void d(IntegrationInspectorActivity target, View view) {
    }
}
