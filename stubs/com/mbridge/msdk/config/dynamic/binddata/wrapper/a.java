// Stand-in for Mintegral's internal class com.mbridge.msdk.config.dynamic.binddata.wrapper.a: only
// what unnamed.ActionDispatcher calls. That SDK is not in this build and none of its objects exist,
// so it does nothing.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class a {

    public static void a(c target, String key, Object value) {
    }
}
