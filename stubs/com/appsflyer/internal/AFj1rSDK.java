// Stand-in for AppsFlyer's internal class com.appsflyer.internal.AFj1rSDK: only what
// unnamed.ActionDispatcher calls. That SDK is not in this build and none of its objects exist, so it
// does nothing.
package com.appsflyer.internal;

public class AFj1rSDK {

    public static void e(AFj1rSDK target, AFi1bSDK task, Runnable runnable) {
    }
}
