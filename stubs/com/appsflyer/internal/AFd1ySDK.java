// Stand-in for AppsFlyer's internal class com.appsflyer.internal.AFd1ySDK: only what
// unnamed.ActionDispatcher calls. That SDK is not in this build and none of its objects exist, so it
// does nothing.
package com.appsflyer.internal;

public class AFd1ySDK {

    public static void a(AFd1ySDK target, Throwable error, String message) {
    }
}
