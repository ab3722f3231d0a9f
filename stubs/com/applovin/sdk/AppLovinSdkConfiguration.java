// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkConfiguration: what an initialization
// reports.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
