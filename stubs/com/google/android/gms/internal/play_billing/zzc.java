// Stand-in for Play Billing's internal logger com.google.android.gms.internal.play_billing.zzc: only
// the warning call unnamed.DeferredClickHandler makes; it writes to the log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class zzc {

    public static void zzo(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
