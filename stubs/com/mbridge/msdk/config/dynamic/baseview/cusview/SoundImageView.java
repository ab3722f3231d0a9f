// Stand-in for Mintegral's internal class
// com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView: only the static hook that
// unnamed.ClickDispatcher (case 4) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;

public class SoundImageView {

    public static void b(SoundImageView target, View view) {
    }
}
