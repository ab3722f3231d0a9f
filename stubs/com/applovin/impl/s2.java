// Stand-in for AppLovin's internal class com.applovin.impl.s2: only its callback interface a, which
// unnamed.DispatchAdapter implements. AppLovin is not in this build.
package com.applovin.impl;

public class s2 {

    public interface a {
        void a(j2 entry, r2 response);
    }
}
