// Stand-in for AppsFlyer's com.appsflyer.MediationNetwork: the mediation network of an ad
// revenue event.
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB
}
