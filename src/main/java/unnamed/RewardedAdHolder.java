package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The rewarded ad in flight: the AdMob ad once loaded, or the Yandex loader, with the reward
 * listener and the state flags of the rewarded flow.
 */
public final class RewardedAdHolder {

    public static RewardedAd rewardedAd;
    public static RewardedAdLoader yandexLoader;
    public static Function1<Boolean, Unit> rewardListener;
    public static boolean isRewardLoading;
    public static boolean isRewardShowing;
    /** Set when the user has earned the reward. */
    public static boolean isRewardEarned;
    /** Set when the rewarded ad has been closed. */
    public static boolean isDismissCalled;

    private RewardedAdHolder() {
    }
}
