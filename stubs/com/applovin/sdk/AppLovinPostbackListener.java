// Stand-in for AppLovin's com.applovin.sdk.AppLovinPostbackListener: only the type that
// unnamed.ActionDispatcher (kind 17) casts to. AppLovin is not in this build.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
