/*
 * Packages an SDK object and an initialization listener so that one of two static calls on the SDK
 * class runs later as a Runnable, with mode choosing which one.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;

public final class SdkInitRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.sdk.k sdk;
    public final AppLovinSdk.SdkInitializationListener listener;

    public SdkInitRunnable(com.applovin.impl.sdk.k sdk, AppLovinSdk.SdkInitializationListener sdkInitializationListener, int mode) {
        super();
        this.mode = mode;
        this.sdk = sdk;
        this.listener = sdkInitializationListener;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AppLovinSdk.SdkInitializationListener sdkInitializationListener = this.listener;
        com.applovin.impl.sdk.k sdk = this.sdk;
        // Mode 0 selects a; every other value, negatives included, falls through to m.
        switch (i) {
            case 0:
                com.applovin.impl.sdk.k.a(sdk, sdkInitializationListener);
                break;
            default:
                com.applovin.impl.sdk.k.m(sdk, sdkInitializationListener);
        }
    }
}
