// Stand-in for InMobi's internal class com.inmobi.media.Ao: only the static hook that
// unnamed.CallbackRunner (type 0) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.inmobi.media;

import android.view.View;

public class Ao {

    public static void a(View view, zo state) {
    }
}
