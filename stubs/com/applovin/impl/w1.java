// Stand-in for AppLovin's internal class com.applovin.impl.w1: only the static hook that
// unnamed.ClickDispatcher (case 15) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.applovin.impl;

import android.view.View;

public class w1 {

    public static void k(w1 target, View view) {
    }
}
