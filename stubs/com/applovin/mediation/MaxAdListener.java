// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAdListener: the stand-in ads only ever
// report a failed load.
package com.applovin.mediation;

public interface MaxAdListener {

    void onAdLoadFailed(String adUnitId, MaxError error);
}
