// Stand-in for AppLovin's shaded OkHttp com.applovin.shadow.okhttp3.EventListener: only its Factory
// interface, which unnamed.MultiPurposeCallback implements. AppLovin is not in this build.
package com.applovin.shadow.okhttp3;

public abstract class EventListener {

    public interface Factory {
        EventListener create(Call call);
    }
}
