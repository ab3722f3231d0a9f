// Stand-in for AppLovin's internal class com.applovin.impl.adview.a: only the static hooks that the
// app's dispatchers call, s(a, dialog) (unnamed.DismissHandler) and o(a, first, second)
// (unnamed.ActionDispatcher). That SDK is not in this build and none of its objects exist, so they
// do nothing.
package com.applovin.impl.adview;

import android.content.DialogInterface;

public class a {

    public static void s(a target, DialogInterface dialog) {
    }

    public static void o(a target, String first, String second) {
    }
}
