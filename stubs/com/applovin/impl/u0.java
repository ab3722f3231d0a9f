// Stand-in for AppLovin's internal class com.applovin.impl.u0: only the static hook e(u0, c, b) that
// unnamed.DispatchAdapter calls, its callback interface c and event type b. AppLovin is not in this
// build and none of its objects exist, so the hook does nothing.
package com.applovin.impl;

public class u0 {

    public static void e(u0 target, c callback, b event) {
    }

    public interface c {
        void a(b event);
    }

    public static class b {
    }
}
