// Stand-in for Play Billing's internal callback com.google.android.gms.internal.play_billing.zzdd (a
// future's success/failure callback), which unnamed.DeferredClickHandler implements for the billing-
// override lookup.
package com.google.android.gms.internal.play_billing;

public interface zzdd {

    void zza(Throwable throwable);

    void zzb(Object result);
}
