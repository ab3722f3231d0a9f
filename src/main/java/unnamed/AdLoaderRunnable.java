/*
 * Wraps one ad-loader call as a Runnable so it can run later. run() picks BannerAdLoader.b,
 * InterstitialAdLoader.b or RewardedAdLoader.b by loaderType and passes them the stored zb
 * payload.
 */
package unnamed;

import com.ironsource.zb;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoaderRunnable implements Runnable {

    // 0 = banner, 1 = interstitial, anything else = rewarded
    public final int loaderType;

    public final zb payload;

    /**
     * The payload comes first and the type second, the reverse of the field order.
     */
    public AdLoaderRunnable(zb payload, int loaderType) {
        this.loaderType = loaderType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i2 = this.loaderType;
        zb target = this.payload;
        switch (i2) {
            case 0:
                BannerAdLoader.b(target);
                return;
            case 1:
                InterstitialAdLoader.b(target);
                return;
            // Any value other than 0 or 1, such as 2 or -1, ends up in the rewarded loader.
            default:
                RewardedAdLoader.b(target);
                return;
        }
    }
}
