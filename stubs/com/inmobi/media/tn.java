// Stand-in for InMobi's internal class com.inmobi.media.tn: only the static hook that
// unnamed.CallbackRunner (last branch) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.inmobi.media;

import android.view.View;

public class tn {

    public static void a(View view, sn state) {
    }
}
