// Stand-in for Mintegral's internal class
// com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView: only the static hook that
// unnamed.ClickDispatcher3 (kind 26) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;

public class MoreOfferContainerView {

    public static void c(MoreOfferContainerView target, View view) {
    }
}
