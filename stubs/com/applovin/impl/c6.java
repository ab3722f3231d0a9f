// Stand-in for AppLovin's internal class com.applovin.impl.c6: only the static hook that
// unnamed.MultiPurposeCallback calls. That SDK is not in this build and none of its objects exist,
// so it does nothing.
package com.applovin.impl;

public class c6 {

    public static void f(c6 target, boolean success, p2 response, Exception error) {
    }
}
