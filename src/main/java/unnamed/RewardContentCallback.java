package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Set on the rewarded ad once its reward is earned: when the ad is then closed, it marks the
 * dismissal and hands the reward listener TRUE.
 */
public final class RewardContentCallback extends FullScreenContentCallback {
    public final RewardListener listener;

    public RewardContentCallback(RewardListener listener, FragmentActivity activity) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        RewardedAdHolder.isDismissCalled = true;
        listener.invoke(Boolean.TRUE);
    }
}
