// Stand-in for Play Billing's internal enum com.google.android.gms.internal.play_billing.zzjs (the
// reasons a billing result is logged with): only the constants unnamed.DeferredClickHandler names.
package com.google.android.gms.internal.play_billing;

public enum zzjs {

    BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT,
    BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION,
    LICENSE_TESTER_BILLING_OVERRIDE
}
