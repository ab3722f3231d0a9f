// Stand-in for ironSource's internal class com.ironsource.G8: only the static hook that
// unnamed.ClickDispatcher2 (kind 4) calls and the nested type b it takes. That SDK is not in this
// build and none of its objects exist, so the hook does nothing.
package com.ironsource;

import android.view.View;

public class G8 {

    public static void b(G8 target, G8.b state, View view) {
    }

    public static class b {
    }
}
