// Stand-in for AppLovin's internal class com.applovin.impl.d7: only the static hook that
// unnamed.DispatchAdapter calls. That SDK is not in this build and none of its objects exist, so it
// does nothing.
package com.applovin.impl;

public class d7 {

    public static void a(d7 target, com.applovin.impl.sdk.k sdk, j2 entry, r2 response) {
    }
}
