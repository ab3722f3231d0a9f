package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.footballlovers2.activities.MainActivity;
import com.example.footballlovers2.activities.PremiumActivity;
import com.example.footballlovers2.activities.SearchActivity;
import com.example.footballlovers2.models.AppDate;
import com.example.footballlovers2.ui.home.HomeFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.mobile.ads.banner.BannerAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions for {@link HomeFragment}, selected by index: navigation, date
 * changes, ad-gated screens and inflating the fragment's view binding.
 */
public final class HomeFragmentAction implements Function0<Object> {

    /**
     * Set once at construction; invoke maps it to an action.
     */
    public final int actionIndex;
    public final HomeFragment fragment;

    /**
     * fragment is not null-checked. Every action calls into it, so a null fragment fails only when
     * the action is invoked.
     */
    public HomeFragmentAction(HomeFragment fragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
    }

    /**
     * Returns Unit.INSTANCE for every action except index 7, which returns the binding or null.
     */
    @Override
    public Object invoke() {
        // The index is fixed per instance. Each value from 0 to 11 maps to one action; any other
        // value, including a negative one, runs the next-date action.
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
            default: return runNextDateClick();
        }
    }

    /**
     * getActivity() is null while the fragment is not attached to an activity, and the tap then
     * does nothing.
     */
    private Object runPremiumClick() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            fragment.startActivity(new Intent(activity, PremiumActivity.class));
        }
        return Unit.INSTANCE;
    }

    /**
     * Retries loading for the current date. This action itself does not change the date or the
     * page.
     */
    private Object runNoInternetClick() {
        fragment.hideTutorialHint();
        fragment.fetchMatchData();
        return Unit.INSTANCE;
    }

    private Object runPrevDateClick() {
        fragment.hideTutorialHint();
        FragmentActivity activity = fragment.getActivity();

        // Logging needs MainActivity's logEvent. Under any other host the event is skipped, but
        // the date change below still runs.
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_previous_date");
        }

        // While the follow-up view model reports loading, the tap is dropped, not queued, and the
        // date stays where it is.
        if (!fragment.getFollowUpViewModel().isLoading) {
            // The offset moves by one per tap, so 0 becomes -1. There is no lower bound here.
            fragment.getHomeViewModel().dayOffset--;
            // The date is recomputed from the offset, so dayOffset and selectedDate must always
            // change together.
            fragment.getHomeViewModel().selectedDate = TimeZoneUtils.dateForDayOffset(fragment.getHomeViewModel().dayOffset);
            fragment.updateDateLabels();
            // Paging restarts at 1 for the new date before the fetch, so results do not continue
            // from the previous date's page count.
            fragment.getHomeViewModel().setPage(1);
            // Runs last, after offset, date, labels and page are set, so the fetch sees the new
            // values.
            fragment.fetchMatchData();
        }
        return Unit.INSTANCE;
    }

    private Object runSettingsClick() {
        // Navigate to SettingsFragment.
        try {
            // Any exception from finding the controller or navigating is swallowed, for example
            // when the current destination has no such action. The user then stays on home and
            // nothing is logged.
            NavControllerFinder.findNavController(fragment)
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

        FragmentActivity context = fragment.getActivity();

        // Without a MainActivity host nothing follows: no ad and no navigation. Only the log above
        // may still have run.
        if (context != null && context instanceof MainActivity) {
            // Looks at the top of the back stack. lastOrNull gives null on an empty stack, and
            // then the tap is ignored.
            NavEntry backStack = NavControllerFinder.findNavController(fragment).backStack.lastOrNull();
            // Acts only while home is the current destination, so a tap delivered after home has
            // been left is ignored.
            if (backStack != null && backStack.destination.id == com.soccer.football.livescores.news.R.id.homeFragment2) {
                // Only BillingHelper.isPremium decides here. AppUtils.skipInterstitial is not
                // read, unlike in the World Cup card action.
                if (BillingHelper.isPremium) {
                    fragment.openLiveMatches();

                } else {
                    // The ad unit is chosen on every call: the Yandex unit when
                    // TimeZoneUtils.containsZoneRegion() is true, the AdMob unit otherwise.
                    String unitId = TimeZoneUtils.containsZoneRegion()
                            ? context.getString(com.soccer.football.livescores.news.R.string.yandex_interstitial_ad)
                            : context.getString(com.soccer.football.livescores.news.R.string.admob_interstitial);
                    // On this path the method does not open live matches itself; continuing after
                    // the ad is left to the callback. The placement name is "matches_live".
                    AdStateHelper.showInterstitial(context, unitId, true, "matches_live",
                            new HomeFragmentCallback(fragment, 1));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as runCalendarClickInLong. Both log "home_calendar_open", so the two entry points
     * cannot be told apart in analytics.
     */
    private Object runCalendarClickInGo() {
        fragment.hideTutorialHint();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_calendar_open");
        }
        // The picker opens under any host; only the log above requires MainActivity.
        fragment.showDatePicker();
        return Unit.INSTANCE;
    }

    private Object runSearchClick() {
        // Start SearchActivity.
        fragment.hideTutorialHint();
        FragmentActivity mainActivity = fragment.getActivity();
        // Search starts only under a MainActivity host. Any other host neither logs nor opens
        // search.
        if (mainActivity != null && mainActivity instanceof MainActivity) {
            ((MainActivity) mainActivity).logEvent("home_search");
            fragment.startActivity(new Intent(mainActivity, SearchActivity.class));
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the fragment's own layout inflater with no parent and attachToRoot false. The root's
     * layout parameters are therefore not resolved against a container here.
     */
    private Object inflateBinding() {
        // Inflates the home layout and binds its views; null if a view is missing.
        View inflated = fragment.getLayoutInflater().inflate(
                com.soccer.football.livescores.news.R.layout.fragment_home,
                null, false);

        // i always holds the id of the lookup in progress. Each step sets it before searching, so
        // when a lookup returns null the error below names exactly that view. Starting it at the
        // first id covers a miss on the very first lookup.
        int i = com.soccer.football.livescores.news.R.id.admob_native_container;
        // Every view in this chain is required. The first null stops the chain and the method
        // returns null. A view found under the right id but of a different class fails its cast
        // with ClassCastException instead of returning null.
        FrameLayout admobNativeContainer = (FrameLayout) AppUtils.findChildViewById(
                com.soccer.football.livescores.news.R.id.admob_native_container, inflated);

        if (admobNativeContainer != null) {
            i = com.soccer.football.livescores.news.R.id.admob_parent_container;
            ConstraintLayout admobParentContainer = (ConstraintLayout) AppUtils.findChildViewById(
                    com.soccer.football.livescores.news.R.id.admob_parent_container, inflated);

            if (admobParentContainer != null) {
                i = com.soccer.football.livescores.news.R.id.banner;
                BannerAdView banner = (BannerAdView) AppUtils.findChildViewById(
                        com.soccer.football.livescores.news.R.id.banner, inflated);

                if (banner != null) {
                    i = com.soccer.football.livescores.news.R.id.btn_pro;
                    ImageFilterView btnPro = (ImageFilterView) AppUtils.findChildViewById(
                            com.soccer.football.livescores.news.R.id.btn_pro, inflated);

                    if (btnPro != null) {
                        i = com.soccer.football.livescores.news.R.id.btn_replay;
                        ImageFilterView btnReplay = (ImageFilterView) AppUtils.findChildViewById(
                                com.soccer.football.livescores.news.R.id.btn_replay, inflated);

                        if (btnReplay != null) {
                            i = com.soccer.football.livescores.news.R.id.btn_settings;
                            ImageFilterView btnSettings = (ImageFilterView) AppUtils.findChildViewById(
                                    com.soccer.football.livescores.news.R.id.btn_settings, inflated);

                            if (btnSettings != null) {
                                i = com.soccer.football.livescores.news.R.id.home_calendar;
                                ImageFilterView homeCalendar = (ImageFilterView) AppUtils.findChildViewById(
                                        com.soccer.football.livescores.news.R.id.home_calendar, inflated);

                                if (homeCalendar != null) {
                                    i = com.soccer.football.livescores.news.R.id.home_date;
                                    TextView homeDate = (TextView) AppUtils.findChildViewById(
                                            com.soccer.football.livescores.news.R.id.home_date, inflated);

                                    if (homeDate != null) {
                                        i = com.soccer.football.livescores.news.R.id.home_date_specifier;
                                        TextView homeDateSpecifier = (TextView) AppUtils.findChildViewById(
                                                com.soccer.football.livescores.news.R.id.home_date_specifier, inflated);

                                        if (homeDateSpecifier != null) {
                                            i = com.soccer.football.livescores.news.R.id.home_expandable_list;
                                            ExpandableListView homeExpandableList = (ExpandableListView) AppUtils.findChildViewById(
                                                    com.soccer.football.livescores.news.R.id.home_expandable_list, inflated);

                                            if (homeExpandableList != null) {
                                                i = com.soccer.football.livescores.news.R.id.home_live;
                                                TextView homeLive = (TextView) AppUtils.findChildViewById(
                                                        com.soccer.football.livescores.news.R.id.home_live, inflated);

                                                if (homeLive != null) {
                                                    i = com.soccer.football.livescores.news.R.id.home_more;
                                                    ImageFilterView homeMore = (ImageFilterView) AppUtils.findChildViewById(
                                                            com.soccer.football.livescores.news.R.id.home_more, inflated);

                                                    if (homeMore != null) {
                                                        i = com.soccer.football.livescores.news.R.id.home_next;
                                                        ImageFilterView homeNext = (ImageFilterView) AppUtils.findChildViewById(
                                                                com.soccer.football.livescores.news.R.id.home_next, inflated);

                                                        if (homeNext != null) {
                                                            i = com.soccer.football.livescores.news.R.id.home_placeholder;
                                                            TextView homePlaceholder = (TextView) AppUtils.findChildViewById(
                                                                    com.soccer.football.livescores.news.R.id.home_placeholder, inflated);

                                                            if (homePlaceholder != null) {
                                                                i = com.soccer.football.livescores.news.R.id.home_prev;
                                                                ImageFilterView homePrev = (ImageFilterView) AppUtils.findChildViewById(
                                                                        com.soccer.football.livescores.news.R.id.home_prev, inflated);

                                                                if (homePrev != null) {
                                                                    i = com.soccer.football.livescores.news.R.id.home_progress;
                                                                    ShimmerFrameLayout homeProgress = (ShimmerFrameLayout) AppUtils.findChildViewById(
                                                                            com.soccer.football.livescores.news.R.id.home_progress, inflated);

                                                                    if (homeProgress != null) {
                                                                        i = com.soccer.football.livescores.news.R.id.home_search;
                                                                        ImageFilterView homeSearch = (ImageFilterView) AppUtils.findChildViewById(
                                                                                com.soccer.football.livescores.news.R.id.home_search, inflated);

                                                                        if (homeSearch != null) {
                                                                            i = com.soccer.football.livescores.news.R.id.home_swipe_refresh;
                                                                            SwipeRefreshLayout homeSwipeRefresh = (SwipeRefreshLayout) AppUtils.findChildViewById(
                                                                                    com.soccer.football.livescores.news.R.id.home_swipe_refresh, inflated);

                                                                            if (homeSwipeRefresh != null) {
                                                                                i = com.soccer.football.livescores.news.R.id.home_toolbar;
                                                                                Toolbar homeToolbar = (Toolbar) AppUtils.findChildViewById(
                                                                                        com.soccer.football.livescores.news.R.id.home_toolbar, inflated);

                                                                                if (homeToolbar != null) {
                                                                                    i = com.soccer.football.livescores.news.R.id.live_container;
                                                                                    CardView liveContainer = (CardView) AppUtils.findChildViewById(
                                                                                            com.soccer.football.livescores.news.R.id.live_container, inflated);

                                                                                    if (liveContainer != null) {
                                                                                        i = com.soccer.football.livescores.news.R.id.loading_ad;
                                                                                        ShimmerFrameLayout loadingAd = (ShimmerFrameLayout) AppUtils.findChildViewById(
                                                                                                com.soccer.football.livescores.news.R.id.loading_ad, inflated);

                                                                                        if (loadingAd != null) {
                                                                                            i = com.soccer.football.livescores.news.R.id.no_internet_placeholder;
                                                                                            TextView noInternetPlaceholder = (TextView) AppUtils.findChildViewById(
                                                                                                    com.soccer.football.livescores.news.R.id.no_internet_placeholder, inflated);

                                                                                            if (noInternetPlaceholder != null) {
                                                                                                // The root itself is cast here. If the layout's root
                                                                                                // is not a ConstraintLayout this throws rather than
                                                                                                // returning null. This cast sits between two lookups
                                                                                                // but does not change i.
                                                                                                ConstraintLayout homeRoot = (ConstraintLayout) inflated;
                                                                                                i = com.soccer.football.livescores.news.R.id.see_more_btn;
                                                                                                TextView seeMoreBtn = (TextView) AppUtils.findChildViewById(
                                                                                                        com.soccer.football.livescores.news.R.id.see_more_btn, inflated);

                                                                                                if (seeMoreBtn != null) {
                                                                                                    i = com.soccer.football.livescores.news.R.id.see_more_progress;
                                                                                                    ProgressBar seeMoreProgress = (ProgressBar) AppUtils.findChildViewById(
                                                                                                            com.soccer.football.livescores.news.R.id.see_more_progress, inflated);

                                                                                                    if (seeMoreProgress != null) {
                                                                                                        i = com.soccer.football.livescores.news.R.id.transparent_view;
                                                                                                        View transparentView = AppUtils.findChildViewById(
                                                                                                                com.soccer.football.livescores.news.R.id.transparent_view, inflated);

                                                                                                        if (transparentView != null) {
                                                                                                            i = com.soccer.football.livescores.news.R.id.tutorial_container;
                                                                                                            ConstraintLayout tutorialContainer = (ConstraintLayout) AppUtils.findChildViewById(
                                                                                                                    com.soccer.football.livescores.news.R.id.tutorial_container, inflated);

                                                                                                            if (tutorialContainer != null) {
                                                                                                                i = com.soccer.football.livescores.news.R.id.tutorial_img;
                                                                                                                ImageView tutorialImg = (ImageView) AppUtils.findChildViewById(
                                                                                                                        com.soccer.football.livescores.news.R.id.tutorial_img, inflated);

                                                                                                                if (tutorialImg != null) {
                                                                                                                    i = com.soccer.football.livescores.news.R.id.tv_toolbar_title;
                                                                                                                    TextView tvToolbarTitle = (TextView) AppUtils.findChildViewById(
                                                                                                                            com.soccer.football.livescores.news.R.id.tv_toolbar_title, inflated);

                                                                                                                    if (tvToolbarTitle != null) {
                                                                                                                        i = com.soccer.football.livescores.news.R.id.wc_card_left_click_area;
                                                                                                                        View wcCardLeftClickArea = AppUtils.findChildViewById(
                                                                                                                                com.soccer.football.livescores.news.R.id.wc_card_left_click_area, inflated);

                                                                                                                        if (wcCardLeftClickArea != null) {
                                                                                                                            i = com.soccer.football.livescores.news.R.id.wc_card_logo;
                                                                                                                            ImageView wcCardLogo = (ImageView) AppUtils.findChildViewById(
                                                                                                                                    com.soccer.football.livescores.news.R.id.wc_card_logo, inflated);

                                                                                                                            if (wcCardLogo != null) {
                                                                                                                                i = com.soccer.football.livescores.news.R.id.wc_card_split;
                                                                                                                                Guideline wcCardSplit = (Guideline) AppUtils.findChildViewById(
                                                                                                                                        com.soccer.football.livescores.news.R.id.wc_card_split, inflated);

                                                                                                                                if (wcCardSplit != null) {
                                                                                                                                    i = com.soccer.football.livescores.news.R.id.wc_card_subtitle;
                                                                                                                                    TextView wcCardSubtitle = (TextView) AppUtils.findChildViewById(
                                                                                                                                            com.soccer.football.livescores.news.R.id.wc_card_subtitle, inflated);

                                                                                                                                    if (wcCardSubtitle != null) {
                                                                                                                                        i = com.soccer.football.livescores.news.R.id.wc_card_title;
                                                                                                                                        TextView wcCardTitle = (TextView) AppUtils.findChildViewById(
                                                                                                                                                com.soccer.football.livescores.news.R.id.wc_card_title, inflated);

                                                                                                                                        if (wcCardTitle != null) {
                                                                                                                                            i = com.soccer.football.livescores.news.R.id.wc_countdown_days;
                                                                                                                                            TextView wcCountdownDays = (TextView) AppUtils.findChildViewById(
                                                                                                                                                    com.soccer.football.livescores.news.R.id.wc_countdown_days, inflated);

                                                                                                                                            if (wcCountdownDays != null) {
                                                                                                                                                i = com.soccer.football.livescores.news.R.id.wc_countdown_group;
                                                                                                                                                LinearLayout wcCountdownGroup = (LinearLayout) AppUtils.findChildViewById(
                                                                                                                                                        com.soccer.football.livescores.news.R.id.wc_countdown_group, inflated);

                                                                                                                                                if (wcCountdownGroup != null) {
                                                                                                                                                    i = com.soccer.football.livescores.news.R.id.wc_countdown_hours;
                                                                                                                                                    TextView wcCountdownHours = (TextView) AppUtils.findChildViewById(
                                                                                                                                                            com.soccer.football.livescores.news.R.id.wc_countdown_hours, inflated);

                                                                                                                                                    if (wcCountdownHours != null) {
                                                                                                                                                        i = com.soccer.football.livescores.news.R.id.wc_countdown_minutes;
                                                                                                                                                        TextView wcCountdownMinutes = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                com.soccer.football.livescores.news.R.id.wc_countdown_minutes, inflated);

                                                                                                                                                        if (wcCountdownMinutes != null) {
                                                                                                                                                            i = com.soccer.football.livescores.news.R.id.wc_finished_away_code;
                                                                                                                                                            TextView wcFinishedAwayCode = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                    com.soccer.football.livescores.news.R.id.wc_finished_away_code, inflated);

                                                                                                                                                            if (wcFinishedAwayCode != null) {
                                                                                                                                                                i = com.soccer.football.livescores.news.R.id.wc_finished_away_flag;
                                                                                                                                                                ImageView wcFinishedAwayFlag = (ImageView) AppUtils.findChildViewById(
                                                                                                                                                                        com.soccer.football.livescores.news.R.id.wc_finished_away_flag, inflated);

                                                                                                                                                                if (wcFinishedAwayFlag != null) {
                                                                                                                                                                    i = com.soccer.football.livescores.news.R.id.wc_finished_away_won_badge;
                                                                                                                                                                    TextView wcFinishedAwayWonBadge = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                            com.soccer.football.livescores.news.R.id.wc_finished_away_won_badge, inflated);

                                                                                                                                                                    if (wcFinishedAwayWonBadge != null) {
                                                                                                                                                                        i = com.soccer.football.livescores.news.R.id.wc_finished_center;
                                                                                                                                                                        LinearLayout wcFinishedCenter = (LinearLayout) AppUtils.findChildViewById(
                                                                                                                                                                                com.soccer.football.livescores.news.R.id.wc_finished_center, inflated);

                                                                                                                                                                        if (wcFinishedCenter != null) {
                                                                                                                                                                            i = com.soccer.football.livescores.news.R.id.wc_finished_group;
                                                                                                                                                                            ConstraintLayout wcFinishedGroup = (ConstraintLayout) AppUtils.findChildViewById(
                                                                                                                                                                                    com.soccer.football.livescores.news.R.id.wc_finished_group, inflated);

                                                                                                                                                                            if (wcFinishedGroup != null) {
                                                                                                                                                                                i = com.soccer.football.livescores.news.R.id.wc_finished_home_code;
                                                                                                                                                                                TextView wcFinishedHomeCode = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                                        com.soccer.football.livescores.news.R.id.wc_finished_home_code, inflated);

                                                                                                                                                                                if (wcFinishedHomeCode != null) {
                                                                                                                                                                                    i = com.soccer.football.livescores.news.R.id.wc_finished_home_flag;
                                                                                                                                                                                    ImageView wcFinishedHomeFlag = (ImageView) AppUtils.findChildViewById(
                                                                                                                                                                                            com.soccer.football.livescores.news.R.id.wc_finished_home_flag, inflated);

                                                                                                                                                                                    if (wcFinishedHomeFlag != null) {
                                                                                                                                                                                        i = com.soccer.football.livescores.news.R.id.wc_finished_score;
                                                                                                                                                                                        TextView wcFinishedScore = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                                                com.soccer.football.livescores.news.R.id.wc_finished_score, inflated);

                                                                                                                                                                                        if (wcFinishedScore != null) {
                                                                                                                                                                                            i = com.soccer.football.livescores.news.R.id.wc_finished_status;
                                                                                                                                                                                            TextView wcFinishedStatus = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                                                    com.soccer.football.livescores.news.R.id.wc_finished_status, inflated);

                                                                                                                                                                                            if (wcFinishedStatus != null) {
                                                                                                                                                                                                i = com.soccer.football.livescores.news.R.id.wc_finished_won_badge;
                                                                                                                                                                                                TextView wcFinishedWonBadge = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                                                        com.soccer.football.livescores.news.R.id.wc_finished_won_badge, inflated);

                                                                                                                                                                                                if (wcFinishedWonBadge != null) {
                                                                                                                                                                                                    i = com.soccer.football.livescores.news.R.id.wc_live_away_code;
                                                                                                                                                                                                    TextView wcLiveAwayCode = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                                                            com.soccer.football.livescores.news.R.id.wc_live_away_code, inflated);

                                                                                                                                                                                                    if (wcLiveAwayCode != null) {
                                                                                                                                                                                                        i = com.soccer.football.livescores.news.R.id.wc_live_away_flag;
                                                                                                                                                                                                        ImageView wcLiveAwayFlag = (ImageView) AppUtils.findChildViewById(
                                                                                                                                                                                                                com.soccer.football.livescores.news.R.id.wc_live_away_flag, inflated);

                                                                                                                                                                                                        if (wcLiveAwayFlag != null) {
                                                                                                                                                                                                            i = com.soccer.football.livescores.news.R.id.wc_live_center;
                                                                                                                                                                                                            LinearLayout wcLiveCenter = (LinearLayout) AppUtils.findChildViewById(
                                                                                                                                                                                                                    com.soccer.football.livescores.news.R.id.wc_live_center, inflated);

                                                                                                                                                                                                            if (wcLiveCenter != null) {
                                                                                                                                                                                                                i = com.soccer.football.livescores.news.R.id.wc_live_group;
                                                                                                                                                                                                                ConstraintLayout wcLiveGroup = (ConstraintLayout) AppUtils.findChildViewById(
                                                                                                                                                                                                                        com.soccer.football.livescores.news.R.id.wc_live_group, inflated);

                                                                                                                                                                                                                if (wcLiveGroup != null) {
                                                                                                                                                                                                                    i = com.soccer.football.livescores.news.R.id.wc_live_home_code;
                                                                                                                                                                                                                    TextView wcLiveHomeCode = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                                                                            com.soccer.football.livescores.news.R.id.wc_live_home_code, inflated);

                                                                                                                                                                                                                    if (wcLiveHomeCode != null) {
                                                                                                                                                                                                                        i = com.soccer.football.livescores.news.R.id.wc_live_home_flag;
                                                                                                                                                                                                                        ImageView wcLiveHomeFlag = (ImageView) AppUtils.findChildViewById(
                                                                                                                                                                                                                                com.soccer.football.livescores.news.R.id.wc_live_home_flag, inflated);

                                                                                                                                                                                                                        if (wcLiveHomeFlag != null) {
                                                                                                                                                                                                                            i = com.soccer.football.livescores.news.R.id.wc_live_score;
                                                                                                                                                                                                                            TextView wcLiveScore = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                                                                                    com.soccer.football.livescores.news.R.id.wc_live_score, inflated);

                                                                                                                                                                                                                            if (wcLiveScore != null) {
                                                                                                                                                                                                                                i = com.soccer.football.livescores.news.R.id.wc_live_status;
                                                                                                                                                                                                                                TextView wcLiveStatus = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                                                                                        com.soccer.football.livescores.news.R.id.wc_live_status, inflated);

                                                                                                                                                                                                                                if (wcLiveStatus != null) {
                                                                                                                                                                                                                                    i = com.soccer.football.livescores.news.R.id.wc_upcoming_away_code;
                                                                                                                                                                                                                                    TextView wcUpcomingAwayCode = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                                                                                            com.soccer.football.livescores.news.R.id.wc_upcoming_away_code, inflated);

                                                                                                                                                                                                                                    if (wcUpcomingAwayCode != null) {
                                                                                                                                                                                                                                        i = com.soccer.football.livescores.news.R.id.wc_upcoming_away_flag;
                                                                                                                                                                                                                                        ImageView wcUpcomingAwayFlag = (ImageView) AppUtils.findChildViewById(
                                                                                                                                                                                                                                                com.soccer.football.livescores.news.R.id.wc_upcoming_away_flag, inflated);

                                                                                                                                                                                                                                        if (wcUpcomingAwayFlag != null) {
                                                                                                                                                                                                                                            i = com.soccer.football.livescores.news.R.id.wc_upcoming_center;
                                                                                                                                                                                                                                            LinearLayout wcUpcomingCenter = (LinearLayout) AppUtils.findChildViewById(
                                                                                                                                                                                                                                                    com.soccer.football.livescores.news.R.id.wc_upcoming_center, inflated);

                                                                                                                                                                                                                                            if (wcUpcomingCenter != null) {
                                                                                                                                                                                                                                                i = com.soccer.football.livescores.news.R.id.wc_upcoming_group;
                                                                                                                                                                                                                                                ConstraintLayout wcUpcomingGroup = (ConstraintLayout) AppUtils.findChildViewById(
                                                                                                                                                                                                                                                        com.soccer.football.livescores.news.R.id.wc_upcoming_group, inflated);

                                                                                                                                                                                                                                                if (wcUpcomingGroup != null) {
                                                                                                                                                                                                                                                    i = com.soccer.football.livescores.news.R.id.wc_upcoming_home_code;
                                                                                                                                                                                                                                                    TextView wcUpcomingHomeCode = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                                                                                                            com.soccer.football.livescores.news.R.id.wc_upcoming_home_code, inflated);

                                                                                                                                                                                                                                                    if (wcUpcomingHomeCode != null) {
                                                                                                                                                                                                                                                        i = com.soccer.football.livescores.news.R.id.wc_upcoming_home_flag;
                                                                                                                                                                                                                                                        ImageView wcUpcomingHomeFlag = (ImageView) AppUtils.findChildViewById(
                                                                                                                                                                                                                                                                com.soccer.football.livescores.news.R.id.wc_upcoming_home_flag, inflated);

                                                                                                                                                                                                                                                        if (wcUpcomingHomeFlag != null) {
                                                                                                                                                                                                                                                            i = com.soccer.football.livescores.news.R.id.wc_upcoming_time;
                                                                                                                                                                                                                                                            TextView wcUpcomingTime = (TextView) AppUtils.findChildViewById(
                                                                                                                                                                                                                                                                    com.soccer.football.livescores.news.R.id.wc_upcoming_time, inflated);

                                                                                                                                                                                                                                                            if (wcUpcomingTime != null) {
                                                                                                                                                                                                                                                                // Arguments are positional, so their order must
                                                                                                                                                                                                                                                                // match the HomeFragmentBinding constructor.
                                                                                                                                                                                                                                                                // Swapping two views of the same type would still
                                                                                                                                                                                                                                                                // compile and bind the wrong widgets.
                                                                                                                                                                                                                                                                return new HomeFragmentBinding(
                                                                                                                                                                                                                                                                        homeRoot,
                                                                                                                                                                                                                                                                        admobNativeContainer,
                                                                                                                                                                                                                                                                        admobParentContainer,
                                                                                                                                                                                                                                                                        btnPro,
                                                                                                                                                                                                                                                                        btnReplay,
                                                                                                                                                                                                                                                                        btnSettings,
                                                                                                                                                                                                                                                                        homeCalendar,
                                                                                                                                                                                                                                                                        homeDate,
                                                                                                                                                                                                                                                                        homeDateSpecifier,
                                                                                                                                                                                                                                                                        homeExpandableList,
                                                                                                                                                                                                                                                                        homeLive,
                                                                                                                                                                                                                                                                        homeNext,
                                                                                                                                                                                                                                                                        homePlaceholder,
                                                                                                                                                                                                                                                                        homePrev,
                                                                                                                                                                                                                                                                        homeProgress,
                                                                                                                                                                                                                                                                        homeSearch,
                                                                                                                                                                                                                                                                        homeSwipeRefresh,
                                                                                                                                                                                                                                                                        liveContainer,
                                                                                                                                                                                                                                                                        loadingAd,
                                                                                                                                                                                                                                                                        noInternetPlaceholder,
                                                                                                                                                                                                                                                                        seeMoreBtn,
                                                                                                                                                                                                                                                                        seeMoreProgress,
                                                                                                                                                                                                                                                                        transparentView,
                                                                                                                                                                                                                                                                        tutorialContainer,
                                                                                                                                                                                                                                                                        tutorialImg,
                                                                                                                                                                                                                                                                        wcCardLeftClickArea,
                                                                                                                                                                                                                                                                        wcCardSubtitle,
                                                                                                                                                                                                                                                                        wcCountdownDays,
                                                                                                                                                                                                                                                                        wcCountdownGroup,
                                                                                                                                                                                                                                                                        wcCountdownHours,
                                                                                                                                                                                                                                                                        wcCountdownMinutes,
                                                                                                                                                                                                                                                                        wcFinishedAwayCode,
                                                                                                                                                                                                                                                                        wcFinishedAwayFlag,
                                                                                                                                                                                                                                                                        wcFinishedAwayWonBadge,
                                                                                                                                                                                                                                                                        wcFinishedGroup,
                                                                                                                                                                                                                                                                        wcFinishedHomeCode,
                                                                                                                                                                                                                                                                        wcFinishedHomeFlag,
                                                                                                                                                                                                                                                                        wcFinishedScore,
                                                                                                                                                                                                                                                                        wcFinishedStatus,
                                                                                                                                                                                                                                                                        wcFinishedWonBadge,
                                                                                                                                                                                                                                                                        wcLiveAwayCode,
                                                                                                                                                                                                                                                                        wcLiveAwayFlag,
                                                                                                                                                                                                                                                                        wcLiveGroup,
                                                                                                                                                                                                                                                                        wcLiveHomeCode,
                                                                                                                                                                                                                                                                        wcLiveHomeFlag,
                                                                                                                                                                                                                                                                        wcLiveScore,
                                                                                                                                                                                                                                                                        wcLiveStatus,
                                                                                                                                                                                                                                                                        wcUpcomingAwayCode,
                                                                                                                                                                                                                                                                        wcUpcomingAwayFlag,
                                                                                                                                                                                                                                                                        wcUpcomingGroup,
                                                                                                                                                                                                                                                                        wcUpcomingHomeCode,
                                                                                                                                                                                                                                                                        wcUpcomingHomeFlag,
                                                                                                                                                                                                                                                                        wcUpcomingTime);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null, with i still set to that view's id.
        // getResourceName gives the full "package:type/entry" form, such as
        // "package:id/home_date", so the log shows which view is missing.
        XmlErrorLogger.logError("Missing required view with ID: "
                .concat(inflated.getResources().getResourceName(i)));
        // A layout without a required id produces null here, not an exception. Callers must check
        // for null before using the binding.
        return null;
    }

    private Object runWorldCupCardClick() {
        // Premium users, or when the interstitial is skipped, open directly; others see an ad first.
        FragmentActivity activity = fragment.getActivity();
        // Without a MainActivity host the tap does nothing.
        if (activity != null && activity instanceof MainActivity) {
            // The ad is skipped if either flag is true; only when both are false is an
            // interstitial shown.
            if (!(BillingHelper.isPremium || AppUtils.skipInterstitial)) {
                // Same ad unit rule as the live action: the Yandex unit when containsZoneRegion()
                // is true, the AdMob unit otherwise.
                String unitId = TimeZoneUtils.containsZoneRegion()
                        ? activity.getString(com.soccer.football.livescores.news.R.string.yandex_interstitial_ad)
                        : activity.getString(com.soccer.football.livescores.news.R.string.admob_interstitial);
                // On this path the method does not open the World Cup detail itself; continuing
                // after the ad is left to HomeAdCallback. The placement name is "home".
                AdStateHelper.showInterstitial(activity, unitId, true, "home",
                        new HomeAdCallback(fragment, activity));

            } else {
                // This cast cannot fail, because the instanceof check above already passed.
                MainActivity mainActivity2 = (MainActivity) activity;
                fragment.openWorldCupDetail(mainActivity2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This action only hides the tutorial hint.
     */
    private Object runChildClick() {
        fragment.hideTutorialHint();
        return Unit.INSTANCE;
    }

    /**
     * Same body as runCalendarClickInGo, including the same event name.
     */
    private Object runCalendarClickInLong() {
        fragment.hideTutorialHint();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_calendar_open");
        }
        // The picker opens under any host; only the log above requires MainActivity.
        fragment.showDatePicker();
        return Unit.INSTANCE;
    }

    private Object runSeeMore() {
        // Load the next page of matches.
        fragment.hideTutorialHint();
        // 0 is View.VISIBLE. It is set before the page check, so the progress bar is shown even
        // when no further page exists. The binding must already exist when this runs.
        fragment.getBinding().seeMoreProgress.setVisibility(0);

        HomeViewModel hvm = fragment.getHomeViewModel();
        // When no further page exists, neither the page number nor the data changes.
        if (hvm.hasMorePages()) {
            // The page number advances by one, so a currentPage of 2 becomes setPage(3).
            hvm.setPage(hvm.currentPage + 1);
            AppDate date = hvm.selectedDate;
            if (date != null) {
                // The request uses currentPage as read after setPage, and the date formatted by
                // getDateForApi. With a null selectedDate the page number has still advanced, but
                // nothing is requested.
                fragment.getHomeViewModel().fetchMatches(fragment.getHomeViewModel().currentPage, date.getDateForApi());
            }
        }

        HomeFragment homeFragment = fragment;
        // hasMorePages is read again after the page change, so pendingFlag can differ from the
        // result of the check above.
        homeFragment.pendingFlag = homeFragment.getHomeViewModel().hasMorePages();
        return Unit.INSTANCE;
    }

    private Object runNextDateClick() {
        fragment.hideTutorialHint();
        FragmentActivity activity = fragment.getActivity();
        // Only the log needs a MainActivity host; the date change below runs under any host.
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_next_date");
        }

        // Same guard as the previous-date action: while the follow-up view model is loading, the
        // tap is dropped.
        if (!fragment.getFollowUpViewModel().isLoading) {
            HomeViewModel hvm = fragment.getHomeViewModel();
            // The offset moves by one per tap, so 0 becomes 1. There is no upper bound here.
            hvm.dayOffset++;
            // The date is recomputed from the new offset, keeping dayOffset and selectedDate in
            // step.
            fragment.getHomeViewModel().selectedDate = TimeZoneUtils.dateForDayOffset(fragment.getHomeViewModel().dayOffset);
            fragment.updateDateLabels();
            // Paging restarts at 1 before the fetch below, as in the previous-date action.
            fragment.getHomeViewModel().setPage(1);
            fragment.fetchMatchData();
        }
        return Unit.INSTANCE;
    }
}
