/*
 * Adapts an app-open mediation configuration for the base renderer: the bid response is passed
 * through as given, and the configuration's watermark is applied to the ad view.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

public final class AppOpenBidAdapter extends AppOpenAdRendererBase {
    public AppOpenBidAdapter(MediationAdLoadCallback callback, AdRequestConfig config) {
        super(callback, config);
    }

    @Override
    public final String resolveBidResponse(MediationAppOpenAdConfiguration configuration) {
        String answer = configuration.getBidResponse();
        return answer;
    }

    @Override
    public final void applyWatermark(AppOpenAdView adView, MediationAppOpenAdConfiguration configuration) {
        String watermark = configuration.getWatermark();
        // An empty watermark leaves the view's watermark untouched instead of setting an empty
        // one.
        if (watermark.length() > 0) {
            adView.setWatermark(watermark);
        }
    }
}
