package unnamed;

/**
 * The rewarded flow's fallback: when no rewarded ad loads, the interstitial shown instead ends by
 * handing the reward listener TRUE, so the screen goes on (kind 0, the only form called).
 */
public final class InterstitialFailCallback implements InterstitialCallback {
    public final RewardListener listener;

    public InterstitialFailCallback(RewardListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onFinished() {
        listener.invoke(Boolean.TRUE);
    }
}
