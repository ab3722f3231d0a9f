// Stand-in for AppLovin's internal class com.applovin.impl.sdk.ad.b: only the static hook that
// unnamed.MultiPurposeCallback and unnamed.DispatchAdapter calls. That SDK is not in this build and
// none of its objects exist, so it gives nothing.
package com.applovin.impl.sdk.ad;

import android.view.MotionEvent;

public class b {

    public static Object a(unnamed.AdRequestState state, com.applovin.impl.h5 value) {
        return null;
    }

    public static Object x(b target, MotionEvent event, com.applovin.impl.h5 value) {
        return null;
    }
}
