/*
 * Lazily created singleton that starts Unity Ads. If the SDK is already initialized, the listener
 * is told so at once. Otherwise, mediation metadata naming AdMob, the SDK version and the adapter
 * version is committed before initialization starts with test mode off.
 */
package unnamed;

import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;

public final class UnityAdsInitializer {
    public static UnityAdsInitializer instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized UnityAdsInitializer getInstance() {
        if (instance == null) {
            instance = new UnityAdsInitializer();
        }
        return instance;
    }

    public void initializeAds(
            Context context, String gameId, IUnityAdsInitializationListener listener) {
        if (UnityAds.isInitialized()) {
            listener.onInitializationComplete();
        } else {
            MediationMetaData mediationMetaData = new MediationMetaData(context);
            mediationMetaData.setName("AdMob");
            mediationMetaData.setVersion(UnityAds.getVersion());
            mediationMetaData.set("adapter_version", "4.16.4.0");
            mediationMetaData.commit();
            UnityAds.initialize(context, gameId, /* testMode= */ false, listener);
        }
    }
}
