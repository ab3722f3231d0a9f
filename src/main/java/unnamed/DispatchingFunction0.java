/*
 * Wraps one target object and an integer kind, and on each invoke runs the single branch that the
 * kind selects, casting the target to the type that branch needs. Branches inflate layouts into
 * view-binding objects, build database helpers and data-access objects, wrap arrays or iterables,
 * show or dismiss dialogs, forward to other callbacks, or answer a yes/no question about cached
 * team state. Both fields are final and set only in the constructor, so a given instance always
 * runs the same branch against the same target. The caller must pair each kind with a target of
 * the matching type, or the cast in that branch throws ClassCastException. Binding branches that
 * check child views log the name of the first missing view and return null instead of a binding.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.footballlovers2.activities.FixtureDetailsActivity;
import com.example.footballlovers2.activities.HighlightsViewActivity;
import com.example.footballlovers2.activities.LeagueDetailActivity;
import com.example.footballlovers2.database.appdb.DatabaseApp_Impl;
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding_Impl;
import com.example.footballlovers2.ui.fifa_world_cup_detail.overview.SpinnerBracketView;
import com.example.footballlovers2.ui.premium.FifaSubscriptionPaywallFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.inmobi.media.A0;
import com.inmobi.media.Ed;
import com.inmobi.media.Ic;
import com.inmobi.media.L0;
import com.soccer.football.livescores.news.R;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

// Function0 that picks its work by kind: inflates view bindings, opens helpers and runs small callbacks.
public final class DispatchingFunction0 implements Function0 {
    /**
     * Selects the branch in invoke: 0 through 28 each have their own case, and every other value,
     * negative ones included, falls to the default league-table branch.
     */
    public final int kind;
    /**
     * Untyped receiver for the selected branch; each case casts it to its own expected type.
     */
    public final Object target;

    /**
     * Stores the pair unchanged, with no check that kind and target agree; a mismatch only shows
     * up at invoke time.
     */
    public DispatchingFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Result type depends on the kind: a binding, a helper or DAO, an Iterable or Iterator, a
     * Boolean, null when a required view is missing, or Unit for action-only branches.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.kind;
        // Stays null and is returned by the branches that log a missing view, so callers of those
        // kinds must handle a null result.
        Object obj = null;
        switch (selector) {
            case 0:
                return A0.b((A0) this.target);
            case 1:
                FixtureFragment fixtureFragment = (FixtureFragment) this.target;
                // Inflating with a null parent and attachToRoot false returns the detached layout
                // root, which the binding then owns as its root view.
                View fixturesView = fixtureFragment.getLayoutInflater().inflate(R.layout.fragment_fixture, null, false);
                return FragmentFixtureBinding.bind(fixturesView);
            case 2:
                LeagueAlarmsFragment leagueAlarmsFragment = (LeagueAlarmsFragment) this.target;
                View leagueAlarmsView = leagueAlarmsFragment.getLayoutInflater().inflate(R.layout.fragment_alarm_leagues, null, false);

                // Holds the id of the view currently being looked up; it moves forward before each
                // lookup, so on failure it names the first view not found. For example, if the
                // placeholder exists but the list does not, the log names rv_alarm_leagues.
                int leagueAlarmsMissingId = R.id.leagues_placeholder;
                TextView leagueAlarmsPlaceholder = (TextView) ViewFinder.findChildViewById(R.id.leagues_placeholder, leagueAlarmsView);
                if (leagueAlarmsPlaceholder != null) {
                    leagueAlarmsMissingId = R.id.rv_alarm_leagues;
                    RecyclerView leagueAlarmsList = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_alarm_leagues, leagueAlarmsView);
                    if (leagueAlarmsList != null) {
                        // Both children are confirmed present before the binding is built from the
                        // root alone.
                        return FragmentAlarmLeaguesBinding.bind(leagueAlarmsView);
                    }
                }
                // getResourceName turns the remembered id into its full resource name so the log
                // says which view the layout lacks.
                ErrorLogger.log("Missing required view with ID: ".concat(leagueAlarmsView.getResources().getResourceName(leagueAlarmsMissingId)));
                return obj;
            case 3:
                AlarmTeamsFragment alarmTeamsFragment = (AlarmTeamsFragment) this.target;
                View alarmTeamsView = alarmTeamsFragment.getLayoutInflater().inflate(R.layout.fragment_alarm_teams, null, false);

                return FragmentAlarmTeamsBinding.bind(alarmTeamsView);
            case 4:
                // Only reference-type arrays pass this cast; a primitive array target throws
                // ClassCastException.
                return ArraysKt.asIterable((Object[]) this.target);
            case 5:
                // Each invoke returns a fresh iterator from the target, so repeated calls restart
                // iteration rather than share one position.
                return ((Iterable) this.target).iterator();
            case 6:
                // The name ":memory:" is SQLite's name for an in-memory database, so the
                // connection is not backed by a file.
                return ((SqliteDriver) this.target).open(":memory:");
            case 7:
                return new AppDataStore((DatabaseApp_Impl) this.target);
            case 8:
                return new OnboardingDao((DatabaseOnBoarding_Impl) this.target);
            case 9:
                return Ed.a((Ed) this.target);
            case 10:
                AppCompatActivity activity = (AppCompatActivity) this.target;
                // Starts the purchase flow for the FIFA plan from this activity; the branch itself
                // returns Unit regardless of how the purchase ends.
                BillingHelper.launchPlanPurchase(activity, PlanType.FIFA_PLAN);
                return Unit.INSTANCE;
            case 11:
                ((DispatchingFunction0) this.target).invoke();
                return Unit.INSTANCE;
            case 12:
                ((Function0) ((CallbackOwner) this.target).callback).invoke();
                return Unit.INSTANCE;
            case 13:
                ((FifaSubscriptionPaywallFragment) this.target).requireActivity().finish();
                return Unit.INSTANCE;
            case 14:
                ProgressHost progressHost = (ProgressHost) this.target;
                ProgressState state = progressHost.progressState();
                // Visibility and progress are both set to 1 before update(1) is called, so update
                // runs with these fields already changed.
                state.visibility = 1;
                state.progress = 1;
                state.update(1);
                return Unit.INSTANCE;
            case 15:
                KnockoutFragment knockoutFragment = (KnockoutFragment) this.target;
                View knockoutView = knockoutFragment.getLayoutInflater().inflate(R.layout.fragment_fifa_world_cup_knockout, null, false);

                // Same missing-id pattern as the league alarms branch, over three views:
                // container, error text, then loading indicator.
                int knockoutMissingId = R.id.knockout_container;
                FrameLayout knockoutContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.knockout_container, knockoutView);
                if (knockoutContainer != null) {
                    knockoutMissingId = R.id.knockout_error;
                    TextView knockoutError = (TextView) ViewFinder.findChildViewById(R.id.knockout_error, knockoutView);
                    if (knockoutError != null) {
                        knockoutMissingId = R.id.knockout_loading;
                        CircularProgressIndicator knockoutLoading = (CircularProgressIndicator) ViewFinder.findChildViewById(R.id.knockout_loading, knockoutView);
                        if (knockoutLoading != null) {
                            // The layout root is cast to ConstraintLayout, so the layout file's
                            // root element must be that type.
                            return new KnockoutBinding((ConstraintLayout) knockoutView, knockoutContainer, knockoutError, knockoutLoading);
                        }
                    }
                }
                ErrorLogger.log("Missing required view with ID: ".concat(knockoutView.getResources().getResourceName(knockoutMissingId)));
                return obj;
            case 16:
                FifaWorldCupOverviewFragment overviewFragment = (FifaWorldCupOverviewFragment) this.target;
                View overviewView = overviewFragment.getLayoutInflater().inflate(R.layout.fragment_fifa_world_cup_overview, null, false);

                // The overview layout needs eleven views. The four stat entries are bound through
                // ItemOverviewCountBinding.bind as included layouts, not kept as plain views.
                int overviewMissingId = R.id.overview_error;
                TextView overviewError = (TextView) ViewFinder.findChildViewById(R.id.overview_error, overviewView);
                if (overviewError != null) {
                    overviewMissingId = R.id.overview_loading;
                    CircularProgressIndicator overviewLoading = (CircularProgressIndicator) ViewFinder.findChildViewById(R.id.overview_loading, overviewView);
                    if (overviewLoading != null) {
                        overviewMissingId = R.id.overview_scroll;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(R.id.overview_scroll, overviewView);
                        if (nestedScrollView != null) {
                            overviewMissingId = R.id.spinner;
                            SpinnerBracketView spinnerBracketView = (SpinnerBracketView) ViewFinder.findChildViewById(R.id.spinner, overviewView);
                            if (spinnerBracketView != null) {
                                // No else branch follows this lookup because overviewMissingId
                                // already holds stat_cities when the stat_cities view is missing.
                                overviewMissingId = R.id.stat_cities;
                                View statCitiesView = ViewFinder.findChildViewById(R.id.stat_cities, overviewView);
                                if (statCitiesView != null) {
                                    ItemOverviewCountBinding statCities = ItemOverviewCountBinding.bind(statCitiesView);

                                    // From here on each id is kept in its own local and copied
                                    // into overviewMissingId only in the matching else branch
                                    // below, which gives the same result as the earlier pattern of
                                    // advancing one variable.
                                    int statGroupsId = R.id.stat_groups;
                                    View statGroupsView = ViewFinder.findChildViewById(R.id.stat_groups, overviewView);
                                    if (statGroupsView != null) {
                                        ItemOverviewCountBinding statGroups = ItemOverviewCountBinding.bind(statGroupsView);

                                        int statMatchesId = R.id.stat_matches;
                                        View statMatchesView = ViewFinder.findChildViewById(R.id.stat_matches, overviewView);
                                        if (statMatchesView != null) {
                                            ItemOverviewCountBinding statMatches = ItemOverviewCountBinding.bind(statMatchesView);

                                            int statTeamsId = R.id.stat_teams;
                                            View statTeamsView = ViewFinder.findChildViewById(R.id.stat_teams, overviewView);
                                            if (statTeamsView != null) {
                                                ItemOverviewCountBinding statTeams = ItemOverviewCountBinding.bind(statTeamsView);

                                                int statsContainerId = R.id.stats_container;
                                                LinearLayout statsContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.stats_container, overviewView);
                                                if (statsContainer != null) {
                                                    int topStatsId = R.id.top_stats_card;
                                                    LinearLayout topStatsCard = (LinearLayout) ViewFinder.findChildViewById(R.id.top_stats_card, overviewView);
                                                    if (topStatsCard != null) {
                                                        // All eleven references are confirmed non-null
                                                        // before the binding is built, with the root cast to
                                                        // ConstraintLayout.
                                                        return new OverviewBinding((ConstraintLayout) overviewView, overviewError, overviewLoading, nestedScrollView, spinnerBracketView, statCities, statGroups, statMatches, statTeams, statsContainer, topStatsCard);
                                                    } else {
                                                        overviewMissingId = topStatsId;
                                                    }
                                                } else {
                                                    overviewMissingId = statsContainerId;
                                                }
                                            } else {
                                                overviewMissingId = statTeamsId;
                                            }
                                        } else {
                                            overviewMissingId = statMatchesId;
                                        }
                                    } else {
                                        overviewMissingId = statGroupsId;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the eleven lookups fails; the chosen id names the first view
                // missing in lookup order.
                ErrorLogger.log("Missing required view with ID: ".concat(overviewView.getResources().getResourceName(overviewMissingId)));
                return obj;
            case 17:
                FixtureDetailsActivity fixtureDetailsActivity = (FixtureDetailsActivity) this.target;

                View detailsView = fixtureDetailsActivity.getLayoutInflater().inflate(R.layout.activity_fixture_details, null, false);

                return ActivityFixtureDetailsBinding.bind(detailsView);
            case 18:
                // A null fragment skips the dialog and still returns Unit, so this branch is a
                // no-op when no fragment is held.
                Fragment fragment = ((LeagueRepository) this.target).followingFragment;
                if (fragment != null) {
                    Context context = fragment.requireContext();
                    // requireContext throws if the fragment is detached even though the reference
                    // itself is non-null.
                    TimeZoneUtils.createNotificationDialog(context).show();
                }
                return Unit.INSTANCE;
            case 19:
                // The cast from lastBinding accepts null, so a missing value reaches the null
                // check below rather than failing the cast.
                Fragment teamsFragment = (FollowingTeamsFragment) ((FixturesExpandableAdapter) this.target).lastBinding;
                if (teamsFragment != null) {
                    Context teamsContext = teamsFragment.requireContext();
                    TimeZoneUtils.createNotificationDialog(teamsContext).show();
                }
                return Unit.INSTANCE;
            case 20:
                DatabaseConfig databaseConfig = (DatabaseConfig) this.target;
                String dbName = databaseConfig.name;
                // The path is moved into the no-backup directory only when a name is set and
                // noBackup is true; a null name or noBackup false keeps the name as given. For
                // example, name x.db with noBackup true becomes the absolute path of x.db inside
                // getNoBackupFilesDir. requireNonNull throws if that directory comes back null.
                SQLiteOpenHelper databaseHelper = (dbName == null || !databaseConfig.noBackup) ? new DatabaseHelper(databaseConfig.context, databaseConfig.name, new DbRefHolder(15, false), databaseConfig.callback, databaseConfig.multiInstance) : new DatabaseHelper(databaseConfig.context, new File((File) Objects.requireNonNull(databaseConfig.context.getNoBackupFilesDir()), dbName).getAbsolutePath(), new DbRefHolder(15, false), databaseConfig.callback, databaseConfig.multiInstance);
                // Write-ahead logging is configured on the helper right after construction, before
                // the helper is returned to the caller.
                databaseHelper.setWriteAheadLoggingEnabled(databaseConfig.walEnabled);
                return databaseHelper;
            case 21:
                Dialog dialog = (Dialog) ((DismissAction) this.target).dialog;
                // A null dialog is skipped, so calling this branch again after dismissal is
                // harmless only if the field was cleared.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            case 22:
                HighlightsViewActivity highlightsActivity = (HighlightsViewActivity) this.target;

                View highlightsView = highlightsActivity.getLayoutInflater().inflate(R.layout.activity_highlights, null, false);

                return ActivityHighlightsBinding.bind(highlightsView);
            case 23:
                return Ic.a((Ic) this.target);
            case 24:
                ((InterstitialCallback) this.target).onDismissed();
                return Unit.INSTANCE;
            case 25:
                TeamState teamState = ((TeamCache) this.target).state;
                // Answers true when the state is not loaded or is stale. Because of
                // short-circuiting, isStale is called only when the state is loaded; loaded and
                // fresh gives false.
                return Boolean.valueOf(!teamState.isLoaded() || teamState.isStale());
            case 26:
                return L0.a((L0) this.target);
            case 27:
                LeagueDetailActivity leagueDetailActivity = (LeagueDetailActivity) this.target;

                View leagueDetailView = leagueDetailActivity.getLayoutInflater().inflate(R.layout.league_detail, null, false);

                return LeagueDetailBinding.bind(leagueDetailView);
            case 28:
                DetailFragment detailFragment = (DetailFragment) this.target;
                View leagueFixturesView = detailFragment.getLayoutInflater().inflate(R.layout.fragment_detail, null, false);

                return FragmentDetailBinding.bind(leagueFixturesView);
            default:
                // Catches every kind outside 0 to 28, so an unknown kind paired with a target that
                // is not a LeagueTableFragment throws ClassCastException here.
                LeagueTableFragment leagueTableFragment = (LeagueTableFragment) this.target;
                View tableView = leagueTableFragment.getLayoutInflater().inflate(R.layout.league_table, null, false);

                return LeagueTableBinding.bind(tableView);
        }
    }
}
