// Stand-in for AppLovin's shaded OkHttp com.applovin.shadow.okhttp3.Call: only the type in the
// event-listener factory that unnamed.MultiPurposeCallback implements. AppLovin is not in this
// build.
package com.applovin.shadow.okhttp3;

public interface Call {
}
