// Stand-in for AppsFlyer's internal class com.appsflyer.internal.AFa1uSDK: only what
// unnamed.ActionDispatcher calls. That SDK is not in this build and none of its objects exist, so it
// does nothing.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFa1uSDK {

    public static void b(AFa1uSDK target, Context context, Intent intent) {
    }
}
