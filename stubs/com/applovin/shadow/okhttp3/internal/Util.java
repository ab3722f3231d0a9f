// Stand-in for AppLovin's shaded OkHttp com.applovin.shadow.okhttp3.internal.Util: only a(listener,
// call), the factory lambda that hands the same listener to every call, which
// unnamed.MultiPurposeCallback calls.
package com.applovin.shadow.okhttp3.internal;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;

public final class Util {

    public static EventListener a(EventListener listener, Call call) {
        return listener;
    }
}
