/*
 * Waits for an ad SDK to finish initializing, then creates, configures and loads an ad for a
 * mediation adapter using the values captured at construction. On failure it logs the error and
 * reports it to the adapter's callback instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;

public final class VungleInitListener implements InitializationCallback {
    public final VungleAdapter adapter;
    public final AppOpenAdView adConfig;
    public final Context context;
    public final String placementId;
    public final String userId;
    public final String adMarkup;

    public VungleInitListener(VungleAdapter vungleAdapter, Context context, String str, AppOpenAdView appOpenAdView, String str2, String str3) {
        this.adapter = vungleAdapter;
        this.context = context;
        this.placementId = str;
        this.adConfig = appOpenAdView;
        this.userId = str2;
        this.adMarkup = str3;
    }

    @Override
    public final void onInitializeFailure(AdError adError) {
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        this.adapter.callback.onFailure(adError);
    }

    @Override
    public final void onInitializeSuccess() {
        VungleAdapter vungleAdapter = this.adapter;
        vungleAdapter.config.getClass();
        vungleAdapter.ad = new VungleAd(this.context, this.placementId, this.adConfig);
        // The adapter becomes the ad's listener before load, so it receives the load events.
        vungleAdapter.ad.setAdListener(vungleAdapter);
        String str = this.userId;
        // A null or empty user id is left unset.
        if (!TextUtils.isEmpty(str)) {
            vungleAdapter.ad.setUserId(str);
        }
        // The ad is loaded with the markup string stored at construction.
        vungleAdapter.ad.load(this.adMarkup);
    }
}
