// Stand-in for InMobi's internal class com.inmobi.media.K3: only the static hook that
// unnamed.ClickDispatcher3 (kind 19) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.inmobi.media;

import android.view.View;

public class K3 {

    public static void a(K3 target, View view) {
    }
}
