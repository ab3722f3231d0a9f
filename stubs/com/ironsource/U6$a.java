// Stand-in for ironSource's internal class com.ironsource.U6$a (the decompiled code imports it by
// that binary name): only the static hook b(handler, runnable) that unnamed.DispatchAdapter's
// cancel calls; it takes the runnable off the handler, as cancelling a posted task does.
package com.ironsource;

import android.os.Handler;

public class U6$a {

    public static void b(Handler handler, Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
