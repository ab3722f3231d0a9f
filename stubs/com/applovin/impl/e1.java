// Stand-in for AppLovin's internal class com.applovin.impl.e1: only the static hook that
// unnamed.ClickDispatcher (case 10) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.applovin.impl;

import android.view.View;

public class e1 {

    public static void g(e1 target, View view) {
    }
}
