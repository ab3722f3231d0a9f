/*
 * Runs one of several list and screen actions as a no-argument Kotlin callback, chosen by kind and
 * applied to the item index held in position. The object in target is cast to the type its kind
 * expects, then read for the fragment, listener, data or views that the action needs. Most
 * branches return Unit.INSTANCE, but the paywall branch returns null when a dialog layout lacks a
 * required view. Both fields are final and set at construction, so one instance always performs
 * the same action on the same index.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.example.footballlovers2.models.HomeChildFx;
import com.example.footballlovers2.models.SeeAllEnums;
import com.example.footballlovers2.models.fixturesResponseNew.TimeLineFx;
import com.example.footballlovers2.ui.home.HomeFragment;
import com.example.footballlovers2.ui.premium.ExploreBenefitsFragment;
import com.soccer.football.livescores.news.R;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Callback whose action is chosen by kind; position is the item index it applies to.
public final class MultiActionLambda implements Function0 {

    /**
     * Its runtime type must match kind: LeagueRepository for 0, FixturesListAdapter for 1,
     * FixtureExpandableAdapter for 2, KnockoutBracketLayout for 3, MainFragmentAdapter for 4, and
     * TimelineAdapter for any other value. A mismatch throws ClassCastException inside invoke.
     */
    public final Object target;
    /**
     * Index of the item the action applies to, read differently by each branch: a choice between
     * two see-all lists, a league call argument, a group index, a bracket selection, a paywall
     * dialog choice, or a timeline entry index.
     */
    public final int position;
    /**
     * Selects the branch in invoke. Values 0 to 4 pick specific actions, and every other value
     * falls to the timeline branch, so an unlisted kind never skips the switch but still needs a
     * TimelineAdapter target.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                    // The fragment may be null, in which case this branch does nothing and still
                    // returns Unit.
                    LeagueFollowingFragment leagueFollowingFragment = ((LeagueRepository) target).followingFragment;
                    // Index 0 opens the following list, and any other index, such as 1 or 5, opens
                    // the top leagues list.
                    if (position == 0) {
                        if (leagueFollowingFragment != null) {
                            leagueFollowingFragment.openSeeAll(SeeAllEnums.FOLLOWING);
                        }
                    } else {
                        if (leagueFollowingFragment != null) {
                            leagueFollowingFragment.openSeeAll(SeeAllEnums.TOP_LEAGUES);
                        }
                    }
                    return Unit.INSTANCE;
                
            case 1:
                    FixturesListAdapter fixturesListAdapter = (FixturesListAdapter) target;
                    HomeFragment homeFragment = fixturesListAdapter.homeFragment;
                    // Nothing is opened unless the adapter has a home fragment attached.
                    if (homeFragment != null) {
                            String leagueName = fixturesListAdapter.getActivity().getString(R.string.fifa_world_cup_26_title);
                            // The league id argument is the constant 28 and the logo is an empty
                            // string. The name is resolved from a string resource through the
                            // adapter's activity, and position is passed as the second argument.
                            homeFragment.openLeague(28, position, leagueName, "");
                        
                    }
                    return Unit.INSTANCE;
                
            case 2:
                    FixtureExpandableAdapter fixturesExpandableAdapter = (FixtureExpandableAdapter) target;
                    LeagueClickListener leagueClickListener = (LeagueClickListener) fixturesExpandableAdapter.listener;
                    List<?> list = fixturesExpandableAdapter.groups;
                    // Groups and children form a two-level lookup: position indexes the group
                    // list, and that group is the map key for its child list.
                    Map<?, ? extends List<HomeChildFx>> hashMap = fixturesExpandableAdapter.childrenByGroup;
                    if (leagueClickListener != null) {
                            // Only the first child of the group supplies league data, and a
                            // missing map entry yields null for each field below.
                            List<HomeChildFx> leagueItems = hashMap.get(list.get(position));
                            HomeChildFx item;
                            // Each field reads the first child again rather than caching it, so
                            // all four values come from the same element.
                            String leagueId = (leagueItems != null && (item = leagueItems.get(0)) != null) ? item.getLeagueId() : null;
                            String leagueName = (leagueItems != null && (item = leagueItems.get(0)) != null) ? item.getLeagueName() : null;
                            String leagueLogo = (leagueItems != null && (item = leagueItems.get(0)) != null) ? item.getLeagueLogo() : null;
                            Integer seasonId = (leagueItems != null && (item = leagueItems.get(0)) != null) ? item.getSeason_id() : null;
                            // Id and season are converted with String.valueOf and parsed as
                            // base-10 ints, while name and logo are passed as their String.valueOf
                            // text.
                            leagueClickListener.openLeague(Integer.parseInt(String.valueOf(leagueId)), Integer.parseInt(String.valueOf(seasonId)), String.valueOf(leagueName), String.valueOf(leagueLogo));
                        
                    }
                    // This log runs whether or not a listener exists. It looks up the same group
                    // again and logs its first child's logo, or null when the group has no entry.
                    StringBuilder sb = new StringBuilder("Head:-> ");
                    List list2 = (List) hashMap.get(list.get(position));
                    HomeChildFx homeChildFx2;
                    Log.i("get_home_leauge_id", sb.append((list2 == null || (homeChildFx2 = (HomeChildFx) list2.get(0)) == null) ? null : homeChildFx2.getLeagueLogo()).toString());
                    return Unit.INSTANCE;
                
            case 3:
                    KnockoutBracketLayout knockoutBracketLayout = (KnockoutBracketLayout) target;
                    // The layout's own index is set first, because the round header later receives
                    // the value read back from this field rather than position itself. The drag
                    // offset is reset to 0 at the same time.
                    knockoutBracketLayout.selectedIndex = position;
                    knockoutBracketLayout.dragOffset = 0.0f;
                    TournamentBracketView tournamentBracketView = knockoutBracketLayout.bracketBoard;
                    // The bracket board gets the same index and a zero drag fraction, which keeps
                    // it in step with the layout's fields.
                    tournamentBracketView.setSelectedIndex(position);
                    tournamentBracketView.setDragFrac(0.0f);
                    RoundSelectorView roundSelectorView = knockoutBracketLayout.roundHeader;
                    int selected = knockoutBracketLayout.selectedIndex;
                    int defaultState = RoundSelectorView.DEFAULT_STATE;
                    roundSelectorView.selectRound(selected, true);
                    return Unit.INSTANCE;
                
            case 4:
                    ExploreBenefitsFragment exploreBenefitsFragment = (ExploreBenefitsFragment) target;
                    // getContext is null when the fragment is not attached. In that case nothing
                    // is shown or launched, and Unit is returned.
                    Context requireContext = exploreBenefitsFragment.getContext();
                    if (requireContext != null) {
                            // after this dialog is shown, control continues to the purchase launch below
                            pressureDialog:
                            if (position == 2) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext);
                                View inflate = LayoutInflater.from(requireContext).inflate(R.layout.dialog_pressure_index, null, false);
                                // missingId is updated before each lookup, so after a failure it
                                // names the first absent view. For example, if the close icon is
                                // missing, the log carries the resource name of pressure_close and
                                // the later views are never checked.
                                int missingId = R.id.imageFilterView2;
                                ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.findChildViewById(R.id.imageFilterView2, inflate);
                                if (imageFilterView != null) {
                                    missingId = R.id.imageFilterView3;
                                    ImageFilterView imageFilterView2 = (ImageFilterView) ViewFinder.findChildViewById(R.id.imageFilterView3, inflate);
                                    if (imageFilterView2 != null) {
                                        missingId = R.id.imageView18;
                                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imageView18, inflate);
                                        if (imageView != null) {
                                            missingId = R.id.pressure_close;
                                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.pressure_close, inflate);
                                            if (imageView2 != null) {
                                                missingId = R.id.pressure_get_premium;
                                                CardView cardView = (CardView) ViewFinder.findChildViewById(R.id.pressure_get_premium, inflate);
                                                if (cardView != null) {
                                                    missingId = R.id.textView37;
                                                    // The two text views are only checked for presence,
                                                    // and their references are not kept.
                                                    if (((TextView) ViewFinder.findChildViewById(R.id.textView37, inflate)) != null) {
                                                        missingId = R.id.textView40;
                                                        if (((TextView) ViewFinder.findChildViewById(R.id.textView40, inflate)) != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // dialog layout's root must be of that type.
                                                            builder.setView((ConstraintLayout) inflate);
                                                            AlertDialog create = builder.create();
                                                            Window window = create.getWindow();
                                                            if (window != null) {
                                                                // A transparent window background leaves only the
                                                                // inflated layout's own drawing visible.
                                                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                                            }
                                                            // Both buttons wrap their action in
                                                            // DebouncedClickListener with the same 700 argument.
                                                            // The close icon dismisses this dialog, and the card
                                                            // passes action code 4 back to the fragment.
                                                            imageView2.setOnClickListener(new DebouncedClickListener(700L, new DismissAction(create, 0)));
                                                            cardView.setOnClickListener(new DebouncedClickListener(700L, new FragmentAction(exploreBenefitsFragment, 4)));
                                                            create.show();
                                                            break pressureDialog;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when a lookup failed. The branch then returns null
                                // instead of Unit, and no purchase is launched.
                                ErrorLogger.log("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                                return null;
                            }
                            // Index 3 builds the predictions dialog the same way but returns right
                            // after showing it, so no purchase launch follows.
                            if (position == 3) {
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(requireContext);
                                View inflate2 = LayoutInflater.from(requireContext).inflate(R.layout.dialog_preditctions, null, false);
                                int missingId = R.id.imageFilterView4;
                                ImageFilterView imageFilterView3 = (ImageFilterView) ViewFinder.findChildViewById(R.id.imageFilterView4, inflate2);
                                if (imageFilterView3 != null) {
                                    missingId = R.id.imageView18;
                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.imageView18, inflate2);
                                    if (imageView3 != null) {
                                        missingId = R.id.prediction_close;
                                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(R.id.prediction_close, inflate2);
                                        if (imageView4 != null) {
                                            missingId = R.id.prediction_get_premium;
                                            CardView cardView2 = (CardView) ViewFinder.findChildViewById(R.id.prediction_get_premium, inflate2);
                                            if (cardView2 != null) {
                                                missingId = R.id.textView37;
                                                if (((TextView) ViewFinder.findChildViewById(R.id.textView37, inflate2)) != null) {
                                                    missingId = R.id.textView40;
                                                    if (((TextView) ViewFinder.findChildViewById(R.id.textView40, inflate2)) != null) {
                                                        builder2.setView((ConstraintLayout) inflate2);
                                                        AlertDialog create2 = builder2.create();
                                                        Window window2 = create2.getWindow();
                                                        if (window2 != null) {
                                                            window2.setBackgroundDrawableResource(android.R.color.transparent);
                                                        }
                                                        imageView4.setOnClickListener(new DebouncedClickListener(700L, new DismissAction(create2, 1)));
                                                        // Here the card uses action code 5, and the close
                                                        // icon uses a dismiss action built with 1.
                                                        cardView2.setOnClickListener(new DebouncedClickListener(700L, new FragmentAction(exploreBenefitsFragment, 5)));
                                                        create2.show();
                                                        return Unit.INSTANCE;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // As in the first dialog, a missing view is logged by its resource
                                // name and null is returned.
                                ErrorLogger.log("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
                                return null;
                            }
                            // Every other index, and index 2 after its dialog is shown, launches
                            // the weekly primary plan. requireActivity throws
                            // IllegalStateException if the fragment has no activity.
                            FragmentActivity requireActivity = exploreBenefitsFragment.requireActivity();
                            BillingHelper.launchPlanPurchase(requireActivity, PlanType.PRIMARY_WEEKLY);
                        
                    }
                    return Unit.INSTANCE;
                
            default:
                    // Every kind not matched above lands here, so target must be a
                    // TimelineAdapter.
                    TimelineAdapter timelineAdapter = (TimelineAdapter) target;
                    if (timelineAdapter.infoFragment != null) {
                            // the selected entry is looked up but not otherwise used
                            TimeLineFx timeLineFx = (TimeLineFx) timelineAdapter.items.get(position);
                        
                    }
                    return Unit.INSTANCE;
                
        }
    }

    /**
     * Shortcut for the league-list action. kind is fixed at 0, and the target is the repository
     * whose fragment receives the see-all request.
     */
    public MultiActionLambda(int position, LeagueRepository leagueRepository) {
        this.kind = 0;
        this.position = position;
        this.target = leagueRepository;
    }
    /**
     * General form of the constructor. The caller must pair kind with a target of the matching
     * type, because nothing is checked until invoke casts it.
     */
    public MultiActionLambda(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
