// Stand-in for AppLovin's internal class com.applovin.impl.o1: only the static hook that
// unnamed.ClickDispatcher (case 12) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.applovin.impl;

import android.view.View;

public class o1 {

    public static void a(o1 target, View view) {
    }
}
