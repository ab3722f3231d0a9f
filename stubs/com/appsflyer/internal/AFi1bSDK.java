// Stand-in for AppsFlyer's internal class com.appsflyer.internal.AFi1bSDK: only the type that
// unnamed.ActionDispatcher casts to. That SDK is not in this build.
package com.appsflyer.internal;

public class AFi1bSDK {
}
