// Stand-in for Play Billing's internal com.android.billingclient.api.q (the library's table of
// billing results): only what unnamed.DeferredClickHandler uses, a(code, message) that builds a
// result and F, the result of a failed billing-override lookup (ERROR, 6).
package com.android.billingclient.api;

public class q {

    public static final BillingResult F = a(6, "Billing override lookup failed.");

    public static BillingResult a(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }
}
