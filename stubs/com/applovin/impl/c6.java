// Stand-in for AppLovin's internal class com.applovin.impl.c6: only the static hooks that
// unnamed.MultiPurposeCallback and unnamed.DispatchRunnable (case 26) call. That SDK is not in this
// build and none of its objects exist, so it does nothing.
package com.applovin.impl;

public class c6 {

    public static void f(c6 target, boolean success, p2 response, Exception error) {
    }

    public static void e(c6 target) {
    }
}
