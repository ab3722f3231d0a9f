// Stand-in for AppsFlyer's com.appsflyer.AFLogger: only the static hook b that
// unnamed.DispatchRunnable (case 28) calls. That SDK is not in this build and its logger holds
// nothing, so the hook does nothing.
package com.appsflyer;

import kotlin.jvm.functions.Function1;

public class AFLogger {

    public static void b(Function1 action) {
    }
}
