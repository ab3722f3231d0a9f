// Stand-in for Mintegral's internal class
// com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout: only the static hook that
// unnamed.ClickDispatcher2 (kind 2) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;
import android.widget.RadioButton;

public class FeedBackLinerLayout {

    public static void b(FeedBackLinerLayout target, RadioButton button, View view) {
    }
}
