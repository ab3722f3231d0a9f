// Stand-in for InMobi's internal class com.inmobi.media.q: only the static hook that
// unnamed.CallbackRunner (type 27) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.inmobi.media;

import android.content.Context;

public class q {

    public static void a(Context context, k config) {
    }
}
