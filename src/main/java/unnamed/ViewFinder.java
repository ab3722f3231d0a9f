package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.footballlovers2.models.common.MatchBase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Finds a child view by id (the lookup that generated view bindings use), and holds the app-wide
 * flags that screens set and read.
 */
public final class ViewFinder {
    /** Set when MainActivity is started from the splash screen. */
    public static boolean launchedFromSplash;
    /** Set once onboarding is completed. */
    public static boolean completed;
    /** Set while the premium purchase flow is open. */
    public static boolean isPurchaseFlow;
    /** Set while the premium screen (PremiumFragment) is shown. */
    public static boolean isPremiumScreenShown;
    /** The push token sent with follow and delete requests. */
    public static String notificationToken;
    /** Set when a team or league is followed or unfollowed, so the following screen reloads. */
    public static boolean updateFollowedTeams;
    public static boolean updateFollowedLeagues;
    /** The World Cup fixtures from the remote settings. */
    public static MatchBase commonMatches;
    /** Set when the World Cup screen should open the live matches on resume. */
    public static boolean shouldRefresh;
    public static boolean backfillDisplayed;
    public static boolean isBound;
    public static boolean isShown;
    public static boolean isSuppressed;
    public static boolean isAdShowing;
    public static boolean appOpenShowing;
    /** Set when a fixture or the World Cup opens at once, without an interstitial first. */
    public static boolean skipInterstitial;
    /** Set once the notification permission was asked in this process, and when asking failed. */
    public static boolean permissionAsked;
    public static boolean permissionRequestFailed;

    private ViewFinder() {
    }

    /**
     * Returns the first view with the id among the children of root (searched depth first), or
     * null when root is not a ViewGroup or no child has the id.
     */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Whether the app turned Hilt's fragment getContext fix off. */
    public static boolean isContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static <T> MutableStateFlow<T> stateFlowOf(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
