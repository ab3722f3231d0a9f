// Stand-in for Vungle's ad listener (BaseAdListener) as the decompiled code names it
// (AdEventListener), which unnamed.MultiTargetHolder implements. Vungle is not in this build, so
// nothing calls it.
package unnamed;

import com.vungle.ads.b;

public interface AdEventListener {

    void onAdClicked(b ad);

    void onAdEnd(b ad);

    void onAdFailedToLoad(b ad, VungleAdException error);

    void onAdFailedToPlay(b ad, VungleAdException error);

    void onAdImpression(b ad);

    void onAdLeftApplication(b ad);

    void onAdLoaded(b ad);

    void onAdStart(b ad);
}
