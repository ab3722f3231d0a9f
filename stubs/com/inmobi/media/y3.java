// Stand-in for InMobi's internal class com.inmobi.media.y3: only the static hook that
// unnamed.ClickDispatcher (default case) calls. That SDK is not in this build and none of its
// objects exist, so the hook does nothing.
package com.inmobi.media;

import android.view.View;

public class y3 {

    public static void a(y3 target, View view) {
    }
}
