// Stand-in for InMobi's internal class com.inmobi.media.q: only the static hooks that
// unnamed.CallbackRunner (type 27) and unnamed.BindingFactory (kind 11) call. That SDK is not in
// this build and none of its objects exist, so the hooks do nothing and give nothing.
package com.inmobi.media;

import android.content.Context;

public class q {

    public static void a(Context context, k config) {
    }

    public static Object a(Context context) {
        return null;
    }
}
