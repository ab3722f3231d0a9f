package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Set on a held rewarded ad before it is shown: when the ad is closed, it marks the dismissal and
 * hands the reward listener TRUE only if the reward was earned. The int is the callback's kind;
 * its callers give only 0.
 */
public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final RewardListener listener;

    public RewardedFullScreenCallback(RewardListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        RewardedAdHolder.isDismissCalled = true;
        if (RewardedAdHolder.isRewardEarned) {
            listener.invoke(Boolean.TRUE);
        }
    }
}
