// Stand-in for Mintegral's internal class com.mbridge.msdk.config.component.style.StyleCpt: only the
// static hook that unnamed.DispatchRunnable (case 6) calls. That SDK is not in this build and none of
// its objects exist, so the hook does nothing.
package com.mbridge.msdk.config.component.style;

public class StyleCpt {

    public static void g(StyleCpt target) {
    }
}
