package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps a loaded native ad in its AdHolder slot and clears that slot's loading flag. kind names the
 * slot: 1 World Cup, 3 generic, 4 app-open backfill, 5 interstitial backfill, 6 exit, 7 shorts
 * feed, 8 next shorts feed ad.
 */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public NativeAdLoadedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (kind) {
            case 1:
                AdHolder.fifaWorldCupAd = nativeAd;
                AdHolder.fifaWorldCupLoading = false;
                break;
            case 3:
                AdHolder.genericAd = nativeAd;
                AdHolder.genericLoading = false;
                break;
            case 4:
                AdHolder.appOpenBackfillAd = nativeAd;
                AdHolder.appOpenBackfillLoading = false;
                break;
            case 5:
                AdHolder.interBackfillAd = nativeAd;
                AdHolder.interBackfillLoading = false;
                break;
            case 6:
                AdHolder.exitAd = nativeAd;
                AdHolder.exitLoading = false;
                break;
            default:
                if (kind == 8) {
                    AdHolder.shortsFeedNextAd = nativeAd;
                } else {
                    AdHolder.shortsFeedAd = nativeAd;
                }
                AdHolder.shortsLoading = false;
                // The shorts screen places the ad in its feed once one is held.
                Runnable pageCallback = AdHolder.pageCallback;
                if (pageCallback != null) {
                    pageCallback.run();
                }
                break;
        }
    }
}
