// Stand-in for ironSource's internal class com.ironsource.V2$a (the decompiled code imports it by that
// binary name): only the static hook g(v2, view, view) that unnamed.ActionDispatcher (kind 8) calls.
// ironSource is not in this build and none of its objects exist, so it does nothing.
package com.ironsource;

import android.view.View;

public class V2$a {

    public static void g(V2 target, View first, View second) {
    }
}
