// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdk: only its initialization listener type,
// which the app's code implements.
package com.applovin.sdk;

public final class AppLovinSdk {

    private AppLovinSdk() {
    }

    public interface SdkInitializationListener {

        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
