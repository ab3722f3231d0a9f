// Stand-in for AppLovin's internal class com.applovin.impl.sdk.k: only the type that
// unnamed.DispatchAdapter casts to. AppLovin is not in this build.
package com.applovin.impl.sdk;

public class k {
}
