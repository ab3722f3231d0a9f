// Stand-in for AppLovin's internal class com.applovin.impl.a: only the method that
// unnamed.DispatchRunnable (case 17) calls. That SDK is not in this build and none of its objects
// exist, so it does nothing.
package com.applovin.impl;

public class a {

    public void b() {
    }
}
