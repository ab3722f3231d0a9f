// Stand-in for AppLovin's internal class com.applovin.impl.s4: only its callback interface b, which
// unnamed.MultiPurposeCallback implements. AppLovin is not in this build.
package com.applovin.impl;

public class s4 {

    public interface b {
        void a(boolean success, Object response, Object error);
    }
}
