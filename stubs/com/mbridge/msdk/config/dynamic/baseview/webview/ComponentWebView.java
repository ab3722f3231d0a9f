// Stand-in for Mintegral's internal class
// com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView: only the static hook that
// unnamed.ClickDispatcher3 (kind 13) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.mbridge.msdk.config.dynamic.baseview.webview;

import android.view.View;

public class ComponentWebView {

    public static void a(ComponentWebView target, View view) {
    }
}
