// Stand-in for Mintegral's internal class
// com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView: only the static hook that
// unnamed.ClickDispatcher3 calls. That SDK is not in this build and none of its objects exist, so
// the hook does nothing.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentHorizontalScrollView {

    public static void a(ComponentHorizontalScrollView target, View view) {
    }
}
