/*
 * Specialises bq2 by returning the rewarded-interstitial ad experience type from a(); the
 * constructor passes the mediation callback and the uj3 straight to the superclass.
 */
package unnamed;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public final class RewardedInterstitialAdLoader extends bq2 {
    @Override // unnamed.bq2
    public final AdExperienceType a() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }

    public RewardedInterstitialAdLoader(MediationAdLoadCallback mediationAdLoadCallback, uj3 creativeInfoManager) {
        super(mediationAdLoadCallback, creativeInfoManager);
    }
}
