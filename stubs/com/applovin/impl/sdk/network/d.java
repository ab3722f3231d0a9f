// Stand-in for AppLovin's internal class com.applovin.impl.sdk.network.d: only the type that
// unnamed.ActionDispatcher casts to. That SDK is not in this build.
package com.applovin.impl.sdk.network;

public class d {
}
