// Stand-in for AppMetrica's internal callback interface ActivationBarrierCallback, which
// unnamed.MultiCallback implements.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {

    void onWaitFinished();
}
