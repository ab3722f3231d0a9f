/*
 * Adapts AppLovin SDK startup to a SdkInitCallback: once the SDK reports it is initialized, the
 * stored callback's onInitializeSuccess runs and the configuration is ignored.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
        public final SdkInitCallback callback;

        public AppLovinInitListener(SdkInitCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onSdkInitialized(AppLovinSdkConfiguration config) {
            this.callback.onInitializeSuccess();
        }
    }
