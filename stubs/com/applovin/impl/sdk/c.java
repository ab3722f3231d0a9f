// Stand-in for AppLovin's internal class com.applovin.impl.sdk.c: only the static hook a(c, ad, b)
// that unnamed.ActionDispatcher (kind 22) calls and its nested type b. AppLovin is not in this build
// and none of its objects exist, so it does nothing.
package com.applovin.impl.sdk;

public class c {

    public static void a(c target, com.applovin.impl.sdk.ad.b ad, b listener) {
    }

    public static class b {
    }
}
