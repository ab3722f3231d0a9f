/*
 * Runs one home-screen action per instance, picked by the fixed index that invoke switches on.
 * Most actions hide the fragment's tutorial hint and log an event when the host is a MainActivity.
 * They then navigate, start an activity, show the date picker or show an interstitial with a
 * HomeAdCallback. The date and paging actions share HomeViewModel state (dayOffset, selectedDate,
 * currentPage): they change it, reset or advance the page, and then ask for match data.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.example.footballlovers2.activities.MainActivity;
import com.example.footballlovers2.activities.PremiumActivity;
import com.example.footballlovers2.activities.SearchActivity;
import com.example.footballlovers2.models.AppDate;
import com.example.footballlovers2.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions for {@link HomeFragment}, selected by index: navigation, date
 * changes, ad-gated screens and inflating the fragment's view binding.
 */
public final class HomeFragmentAction implements Function0<Object> {

    /**
     * Not checked in the constructor; an unknown value is not rejected and falls through to the
     * next-date action.
     */
    public final int actionIndex;
    public final HomeFragment fragment;

    public HomeFragmentAction(HomeFragment fragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
    }

    /**
     * Index 7 returns the inflated binding; every other index returns Unit.INSTANCE.
     */
    @Override
    public Object invoke() {
        // The index is fixed per instance. Each value from 0 to 11, and 13, maps to one action; any
        // other value, including a negative one, runs the next-date action.
        switch (actionIndex) {
            case 0: return runPremiumClick();
            case 1: return runNoInternetClick();
            case 2: return runPrevDateClick();
            case 3: return runSettingsClick();
            case 4: return runLiveClick();
            case 5: return runCalendarClickInGo();
            case 6: return runSearchClick();
            case 7: return inflateBinding();
            case 8: return runWorldCupCardClick();
            case 9: return runChildClick();
            case 10: return runCalendarClickInLong();
            case 11: return runSeeMore();
            case 13: return runFollowClick();
            default: return runNextDateClick();
        }
    }

    /**
     * A detached fragment returns a null activity, and then nothing starts, since the Intent needs
     * a context.
     */
    private Object runPremiumClick() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            fragment.startActivity(new Intent(activity, PremiumActivity.class));
        }
        return Unit.INSTANCE;
    }

    /**
     * Refetches for the current date and page without changing either.
     */
    private Object runNoInternetClick() {
        fragment.hideTutorialHint();
        fragment.fetchMatchData();
        return Unit.INSTANCE;
    }

    private Object runPrevDateClick() {
        fragment.hideTutorialHint();
        FragmentActivity activity = fragment.getActivity();

        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_previous_date");
        }

        // While the follow-up view model is processing, the tap is still logged but the date
        // stays. The offset changes first because selectedDate is derived from it; the page resets
        // to 1 so the new day loads from its first page. Example: dayOffset 0 becomes -1, and
        // selectedDate becomes the date for offset -1.
        if (!fragment.getFollowUpViewModel().isProcessing) {
            fragment.getHomeViewModel().dayOffset--;
            fragment.getHomeViewModel().selectedDate = TimeZoneUtils.dateForDayOffset(fragment.getHomeViewModel().dayOffset);
            fragment.updateDateLabels();
            fragment.getHomeViewModel().setPage(1);
            fragment.fetchMatchData();
        }
        return Unit.INSTANCE;
    }

    /**
     * Any exception from finding the controller or navigating is swallowed, so a tap made while
     * another destination is current, where this action id is unknown, does nothing instead of
     * crashing.
     */
    private Object runSettingsClick() {
        // Navigate to SettingsFragment.
        try {
            NavHostFragment.findNavController(fragment)
                    .navigate(com.soccer.football.livescores.news.R.id.action_homeFragment2_to_settingsFragment,
                            null, null);

        } catch (Exception ignore) { /* navigation guarded */ }
        return Unit.INSTANCE;
    }

    private Object runLiveClick() {
        // Opens the live matches only from home; non-premium users see an interstitial first.
        fragment.hideTutorialHint();
        FragmentActivity activity = fragment.getActivity();

        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_live_click");
        }

        // A second lookup of the same activity; the whole live flow is skipped when it is not a
        // MainActivity.
        FragmentActivity context = fragment.getActivity();

        if (context != null && context instanceof MainActivity) {
            // Looks at the current destination, null on an empty stack, and then the tap is
            // ignored.
            NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            if (destination != null && destination.getId() == com.soccer.football.livescores.news.R.id.homeFragment2) {
                // Only BillingHelper.isPremium decides here. ViewFinder.skipInterstitial is not
                // read, unlike in the World Cup card action.
                if (BillingHelper.isPremium) {
                    fragment.openLiveMatches();

                } else {
                    // The Yandex unit id is used when TimeZoneUtils.containsZoneRegion() is true,
                    // otherwise the AdMob id; the ad is tagged with the "matches_live" placement.
                    String unitId = TimeZoneUtils.containsZoneRegion()
                            ? context.getString(com.soccer.football.livescores.news.R.string.yandex_interstitial_ad)
                            : context.getString(com.soccer.football.livescores.news.R.string.admob_interstitial);
                    AdStateHelper.showInterstitial(context, unitId, true, "matches_live",
                            new HomeAdCallback(fragment, 1));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as runCalendarClickInLong (index 10); the two differ only by index.
     */
    private Object runCalendarClickInGo() {
        fragment.hideTutorialHint();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_calendar_open");
        }
        fragment.showDatePicker();
        return Unit.INSTANCE;
    }

    private Object runSearchClick() {
        // Start SearchActivity.
        fragment.hideTutorialHint();
        FragmentActivity mainActivity = fragment.getActivity();
        // Search opens only from a MainActivity host; otherwise the tap is neither logged nor
        // acted on.
        if (mainActivity != null && mainActivity instanceof MainActivity) {
            ((MainActivity) mainActivity).logEvent("home_search");
            fragment.startActivity(new Intent(mainActivity, SearchActivity.class));
        }
        return Unit.INSTANCE;
    }

    private Object runFollowClick() {
        // Open Following, a top-level screen: the bottom bar stays and back returns home.
        fragment.hideTutorialHint();
        // Unlike the settings action, this navigate call is not wrapped, so a navigation exception
        // reaches the caller.
        NavHostFragment.findNavController(fragment).navigate(com.soccer.football.livescores.news.R.id.followingFragment2);
        return Unit.INSTANCE;
    }

    /**
     * The view is built with no parent and not attached, so the caller must attach it.
     */
    private Object inflateBinding() {
        // The home layout's binding, which the build generates from fragment_home.
        return FragmentHomeBinding.inflate(fragment.getLayoutInflater(), null, false);
    }

    private Object runWorldCupCardClick() {
        // Premium users, or when the interstitial is skipped, open directly; others see an ad first.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof MainActivity) {
            if (!(BillingHelper.isPremium || ViewFinder.skipInterstitial)) {
                // Same unit-id choice as the live action, but with the "home" placement and a
                // callback built from the activity instead of an index.
                String unitId = TimeZoneUtils.containsZoneRegion()
                        ? activity.getString(com.soccer.football.livescores.news.R.string.yandex_interstitial_ad)
                        : activity.getString(com.soccer.football.livescores.news.R.string.admob_interstitial);
                AdStateHelper.showInterstitial(activity, unitId, true, "home",
                        new HomeAdCallback(fragment, activity));

            } else {
                // The instanceof check above guarantees this cast succeeds.
                MainActivity mainActivity2 = (MainActivity) activity;
                fragment.openWorldCupDetail(mainActivity2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 9 only hides the tutorial hint.
     */
    private Object runChildClick() {
        fragment.hideTutorialHint();
        return Unit.INSTANCE;
    }

    private Object runCalendarClickInLong() {
        fragment.hideTutorialHint();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_calendar_open");
        }
        fragment.showDatePicker();
        return Unit.INSTANCE;
    }

    private Object runSeeMore() {
        // Load the next page of matches.
        fragment.hideTutorialHint();
        // Set before the page check, so the progress bar is shown even
        // when no further page exists. The binding must already exist when this runs.
        fragment.getBinding().seeMoreProgress.setVisibility(View.VISIBLE);

        // currentPage is read again after setPage, so the fetch uses whatever value setPage
        // stored. Example: currentPage 2 leads to setPage(3), and then the page from currentPage
        // is requested.
        HomeViewModel hvm = fragment.getHomeViewModel();
        if (hvm.hasMorePages()) {
            hvm.setPage(hvm.currentPage + 1);
            AppDate date = hvm.selectedDate;
            // With no selected date the page is still advanced, but nothing is fetched.
            if (date != null) {
                fragment.getHomeViewModel().fetchMatches(fragment.getHomeViewModel().currentPage, date.getDateForApi());
            }
        }

        HomeFragment homeFragment = fragment;
        // Records hasMorePages after the advance, also when no page was fetched or no further page
        // existed.
        homeFragment.pendingFlag = homeFragment.getHomeViewModel().hasMorePages();
        return Unit.INSTANCE;
    }

    /**
     * Mirror of the previous-date action, moving one day forward instead.
     */
    private Object runNextDateClick() {
        fragment.hideTutorialHint();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_next_date");
        }

        // Guarded by the same processing flag. Example: dayOffset 0 becomes 1, and the page resets
        // to 1 before the fetch.
        if (!fragment.getFollowUpViewModel().isProcessing) {
            HomeViewModel hvm = fragment.getHomeViewModel();
            hvm.dayOffset++;
            fragment.getHomeViewModel().selectedDate = TimeZoneUtils.dateForDayOffset(fragment.getHomeViewModel().dayOffset);
            fragment.updateDateLabels();
            fragment.getHomeViewModel().setPage(1);
            fragment.fetchMatchData();
        }
        return Unit.INSTANCE;
    }
}
