// Stand-in for InMobi's internal class com.inmobi.media.nm: only the static hook that
// unnamed.ClickDispatcher (case 11) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.inmobi.media;

import android.view.View;

public class nm {

    public static void a(om target, View view) {
    }
}
