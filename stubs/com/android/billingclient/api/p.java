// Stand-in for Play Billing's internal com.android.billingclient.api.p (the billing client's
// implementation): only Z(request, result, reason), which logs a billing result;
// unnamed.DeferredClickHandler calls it. The app's billing goes through the BillingClient stand-in,
// so nothing creates one.
package com.android.billingclient.api;

import android.util.Log;
import com.google.android.gms.internal.play_billing.zzjs;

public class p {

    public void Z(int request, BillingResult result, zzjs reason) {
        Log.d("BillingClient", "request " + request + ": " + result.getResponseCode() + " " + result.getDebugMessage() + " (" + reason + ")");
    }
}
