// Stand-in for AppLovin's internal class com.applovin.impl.l: only the static hook that
// unnamed.DismissHandler (default case) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package com.applovin.impl;

import android.content.DialogInterface;

public class l {

    public static void d(l target, DialogInterface dialog) {
    }
}
