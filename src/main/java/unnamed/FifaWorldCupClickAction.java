/*
 * Runs one of several click responses for the world cup fragment, chosen by the actionId fixed at
 * construction, and returns Unit for each handled action. The date arrows shift the fixtures view
 * model's dayOffset, derive selectedDate from it, refresh the labels and refetch. The live button
 * goes to live matches either directly or behind an interstitial ad, and the calendar and search
 * actions open a picker or SearchActivity. Analytics events are logged only when the fragment is
 * hosted by MainActivity. Any id outside 0 to 5 inflates the fragment layout, verifies its views
 * and returns the binding, or null if a view is absent.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.footballlovers2.activities.MainActivity;
import com.example.footballlovers2.activities.SearchActivity;
import com.example.footballlovers2.ui.fifa_world_cup.FifaWorldCupFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.soccer.football.livescores.news.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FifaWorldCupClickAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 next day, 1 previous day, 2 live matches, 3 and 5 calendar,
     * 4 search, and anything else layout binding.
     */
    public final int actionId;
    /**
     * Fragment that every branch acts on; its activity, view models and navigation controller are
     * read at invoke time, not captured here.
     */
    public final FifaWorldCupFragment fragment;

    /**
     * Only stores the fragment and the branch id; nothing runs until invoke is called.
     */
    public FifaWorldCupClickAction(FifaWorldCupFragment worldCupFragment, int i) {
        actionId = i;
        fragment = worldCupFragment;
    }

    @Override
    public final Object invoke() {
        FifaWorldCupFragment this_onClick = fragment;
        switch (actionId) {
            case 0:
                FragmentActivity activity = this_onClick.getActivity();
                // The event is logged before the processing check, so the tap is recorded even
                // when the date does not change.
                if (activity != null && (activity instanceof MainActivity)) {
                    ((MainActivity) activity).logEvent("world_cup_next_date");
                }
                // While the matches view model's isProcessing flag is set, the tap is ignored, and
                // the offset, the date and the shown data stay as they are.
                if (!this_onClick.getMatchesViewModel().isProcessing) {
                    HomeViewModel fixturesViewModel = this_onClick.getFixturesViewModel();
                    // dayOffset is the source of the date: the offset moves by one and
                    // selectedDate is then rebuilt from it through TimeZoneUtils.dateForDayOffset.
                    // From offset 0, a tap gives offset 1 and the date for offset 1.
                    fixturesViewModel.dayOffset++;
                    this_onClick.getFixturesViewModel().selectedDate = TimeZoneUtils.dateForDayOffset(this_onClick.getFixturesViewModel().dayOffset);
                    // Labels and the fetch run only after selectedDate has been reassigned, so
                    // both are called with the new offset already in place.
                    this_onClick.updateDateLabels();
                    this_onClick.fetchDataByDate();
                }
                // Every handled branch returns Unit.INSTANCE to satisfy Function0's Object result;
                // only the default branch returns anything else.
                return Unit.INSTANCE;
            case 1:
                FragmentActivity activity2 = this_onClick.getActivity();
                if (activity2 != null && (activity2 instanceof MainActivity)) {
                    ((MainActivity) activity2).logEvent("world_cup_previous_date");
                }
                if (!this_onClick.getMatchesViewModel().isProcessing) {
                    HomeViewModel fixturesViewModel2 = this_onClick.getFixturesViewModel();
                    // Mirror of the next-date branch: offset 0 becomes -1 and selectedDate becomes
                    // the date for -1, and the offset has no lower bound here.
                    fixturesViewModel2.dayOffset--;
                    this_onClick.getFixturesViewModel().selectedDate = TimeZoneUtils.dateForDayOffset(this_onClick.getFixturesViewModel().dayOffset);
                    this_onClick.updateDateLabels();
                    this_onClick.fetchDataByDate();
                }
                return Unit.INSTANCE;
            case 2:
                // The live-click event is logged before any navigation check, so it is recorded
                // even when the tap leads nowhere.
                FragmentActivity activity3 = this_onClick.getActivity();
                if (activity3 != null && (activity3 instanceof MainActivity)) {
                    ((MainActivity) activity3).logEvent("world_cup_live_click");
                }
                // The host is checked again before navigating; when it is not a MainActivity,
                // nothing happens past this point.
                FragmentActivity activity4 = this_onClick.getActivity();
                if (activity4 != null && (activity4 instanceof MainActivity)) {
                    // Acts only while the nav controller's current destination is
                    // worldCupFragment2, so a tap that arrives after navigation has moved on, or
                    // with no current back stack entry, does nothing.
                    NavBackStackEntry entry = NavHostFragment.findNavController(this_onClick).getCurrentBackStackEntry();
                    if (entry != null && entry.getDestination().getId() == R.id.worldCupFragment2) {
                        // When the static BillingHelper.isPremium flag is set, the user goes
                        // straight to live matches with no ad.
                        if (BillingHelper.isPremium) {
                            this_onClick.navigateToLiveMatches();
                        } else {
                            // Picks the interstitial ad unit string from
                            // TimeZoneUtils.containsZoneRegion(): the yandex_interstitial_ad
                            // resource when it returns true, admob_interstitial otherwise.
                            String string = TimeZoneUtils.containsZoneRegion() ? activity4.getString(R.string.yandex_interstitial_ad) : activity4.getString(R.string.admob_interstitial);
                            // In the ad path, navigation is left to the LiveMatchesAction passed
                            // as the callback, built on this fragment with id 0, rather than
                            // called here.
                            AdStateHelper.showInterstitial(activity4, string, true, "matches_live", new LiveMatchesAction(this_onClick, 0));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                FragmentActivity activity5 = this_onClick.getActivity();
                if (activity5 != null && (activity5 instanceof MainActivity)) {
                    ((MainActivity) activity5).logEvent("world_cup_calendar_open");
                }
                // Unlike the arrow branches, opening the picker does not check isProcessing and
                // does not change dayOffset in this branch.
                this_onClick.showDatePickerDialog();
                return Unit.INSTANCE;
            case 4:
                FragmentActivity activity6 = this_onClick.getActivity();
                if (activity6 != null && (activity6 instanceof MainActivity)) {
                    ((MainActivity) activity6).logEvent("world_cup_search");
                    // Unlike the logging in the other branches, starting SearchActivity sits
                    // inside the MainActivity check, so search opens only from that host.
                    this_onClick.startActivity(new Intent(activity6, SearchActivity.class));
                }
                return Unit.INSTANCE;
            case 5:
                FragmentActivity activity7 = this_onClick.getActivity();
                if (activity7 != null && (activity7 instanceof MainActivity)) {
                    ((MainActivity) activity7).logEvent("world_cup_calendar_open");
                }
                // Same steps as branch 3, under a separate id.
                this_onClick.showDatePickerDialog();
                return Unit.INSTANCE;
            // Inflates fragment_fifa_world_cup and checks each required child in turn. Every one,
            // such as admob_native_container, home_more and home_toolbar, must exist, or binding
            // fails.
            default:
                // Uses the fragment's own inflater, with no parent and no attaching, so this
                // builds a detached view tree.
                LayoutInflater layoutInflater = this_onClick.getLayoutInflater();
                View inflate = layoutInflater.inflate(R.layout.fragment_fifa_world_cup, null, false);
                // missingId is set to each view's id just before that view is looked up, so when a
                // lookup returns null every enclosing if falls through with missingId still naming
                // that view. For example, if home_date is absent, home_calendar passes, missingId
                // becomes home_date, the TextView check fails, and the log below names home_date.
                int missingId = R.id.admob_native_container;
                if (((FrameLayout) ViewFinder.findChildViewById(R.id.admob_native_container, inflate)) != null) {
                    missingId = R.id.admob_parent_container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.admob_parent_container, inflate);
                    if (constraintLayout != null) {
                        missingId = R.id.home_calendar;
                        ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.findChildViewById(R.id.home_calendar, inflate);
                        if (imageFilterView != null) {
                            missingId = R.id.home_date;
                            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.home_date, inflate);
                            if (textView != null) {
                                missingId = R.id.home_date_specifier;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.home_date_specifier, inflate);
                                if (textView2 != null) {
                                    missingId = R.id.home_expandable_list;
                                    ExpandableListView expandableListView = (ExpandableListView) ViewFinder.findChildViewById(R.id.home_expandable_list, inflate);
                                    if (expandableListView != null) {
                                        missingId = R.id.home_live;
                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.home_live, inflate);
                                        if (textView3 != null) {
                                            missingId = R.id.home_more;
                                            // Some lookups, such as home_more here, are tested
                                            // inline without a local, but they gate the binding in
                                            // the same way.
                                            if (((ImageFilterView) ViewFinder.findChildViewById(R.id.home_more, inflate)) != null) {
                                                missingId = R.id.home_next;
                                                ImageFilterView imageFilterView2 = (ImageFilterView) ViewFinder.findChildViewById(R.id.home_next, inflate);
                                                if (imageFilterView2 != null) {
                                                    missingId = R.id.home_placeholder;
                                                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.home_placeholder, inflate);
                                                    if (imageView != null) {
                                                        missingId = R.id.home_prev;
                                                        ImageFilterView imageFilterView3 = (ImageFilterView) ViewFinder.findChildViewById(R.id.home_prev, inflate);
                                                        if (imageFilterView3 != null) {
                                                            missingId = R.id.home_progress;
                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.home_progress, inflate);
                                                            if (progressBar != null) {
                                                                missingId = R.id.home_search;
                                                                ImageFilterView imageFilterView4 = (ImageFilterView) ViewFinder.findChildViewById(R.id.home_search, inflate);
                                                                if (imageFilterView4 != null) {
                                                                    missingId = R.id.home_swipe_refresh;
                                                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(R.id.home_swipe_refresh, inflate);
                                                                    if (swipeRefreshLayout != null) {
                                                                        missingId = R.id.home_toolbar;
                                                                        if (((Toolbar) ViewFinder.findChildViewById(R.id.home_toolbar, inflate)) != null) {
                                                                            missingId = R.id.imageFilterView;
                                                                            if (((ImageFilterView) ViewFinder.findChildViewById(R.id.imageFilterView, inflate)) != null) {
                                                                                missingId = R.id.live_container;
                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.live_container, inflate);
                                                                                if (constraintLayout2 != null) {
                                                                                    missingId = R.id.live_stream;
                                                                                    if (((ImageView) ViewFinder.findChildViewById(R.id.live_stream, inflate)) != null) {
                                                                                        missingId = R.id.live_team1;
                                                                                        if (((ImageFilterView) ViewFinder.findChildViewById(R.id.live_team1, inflate)) != null) {
                                                                                            missingId = R.id.live_team1_name;
                                                                                            if (((TextView) ViewFinder.findChildViewById(R.id.live_team1_name, inflate)) != null) {
                                                                                                missingId = R.id.live_team2;
                                                                                                if (((ImageFilterView) ViewFinder.findChildViewById(R.id.live_team2, inflate)) != null) {
                                                                                                    missingId = R.id.live_team2_name;
                                                                                                    if (((TextView) ViewFinder.findChildViewById(R.id.live_team2_name, inflate)) != null) {
                                                                                                        missingId = R.id.loading_ad;
                                                                                                        if (((ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.loading_ad, inflate)) != null) {
                                                                                                            missingId = R.id.no_internet_placeholder;
                                                                                                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.no_internet_placeholder, inflate);
                                                                                                            if (imageView2 != null) {
                                                                                                                missingId = R.id.tv_toolbar_title;
                                                                                                                if (((TextView) ViewFinder.findChildViewById(R.id.tv_toolbar_title, inflate)) != null) {
                                                                                                                    missingId = R.id.view6;
                                                                                                                    // view6 and view7 are checked as plain View with no
                                                                                                                    // cast, so any view type with those ids passes.
                                                                                                                    View view6 = ViewFinder.findChildViewById(R.id.view6, inflate);
                                                                                                                    if (view6 != null) {
                                                                                                                        missingId = R.id.view7;
                                                                                                                        View view7 = ViewFinder.findChildViewById(R.id.view7, inflate);
                                                                                                                        if (view7 != null) {
                                                                                                                            // Every view is there; the layout's binding takes
                                                                                                                            // them from the root.
                                                                                                                            return FragmentFifaWorldCupBinding.bind(inflate);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the numeric
                // id into its full resource name for the message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                ErrorLogger.log("Missing required view with ID: ".concat(resourceName));
                // Logs and returns null instead of throwing, so a caller gets null rather than an
                // exception when the layout lacks a view.
                return null;
        }
    }
}
