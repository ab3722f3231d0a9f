/*
 * Packs several no-argument callbacks for LineUpFragment into one Function0, and classId chooses
 * the behaviour on each invoke. Branch 0 inflates the line-up layout and checks that every
 * required view exists, including the children of the substitutions section and the premium card.
 * It then returns a FragmentLineUpBinding, or reports the first missing view and returns null.
 * Branches 1 and 2 wrap a new SubstituteClickListener in a ProviderWrapper, and every other value
 * opens PremiumActivity when the fragment sits in a FixtureDetailsActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.footballlovers2.activities.FixtureDetailsActivity;
import com.example.footballlovers2.activities.PremiumActivity;
import com.example.footballlovers2.ui.fixturedetails.LineUpFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.soccer.football.livescores.news.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LineUpFragmentLambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 3 have their own cases, and any other value takes the
     * default case.
     */
    public final int classId;
    /**
     * Fragment that each branch acts on or passes along.
     */
    public final LineUpFragment fragment;

    @Override
    public final Object invoke() {
        LineUpFragment fragment = this.fragment;
        switch (this.classId) {
            case 0: {
                // Inflated with a null parent and attach set to false, so the root comes back
                // detached from any parent.
                View root = fragment.getLayoutInflater().inflate(R.layout.fragment_line_up, null, false);
                // id always holds the last root-level ID looked up, so the shared failure path
                // after the block can name the view that is missing.
                int id = R.id.admob_native_container;
                // Binds the inflated layout; a missing required view is reported and yields null
                bind:
                {
                    // The presence checks run in layout order, and the first null ends the block.
                    if ((FrameLayout) ViewFinder.findChildViewById(id, root) == null) break bind;
                    id = R.id.admob_parent_container;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bind;
                    id = R.id.card_fifa_premium;
                    View premiumCardView = ViewFinder.findChildViewById(id, root);
                    if (premiumCardView == null) break bind;
                    // The premium card gets its own FifaPremiumCardBinding from the found view
                    // before the remaining checks run.
                    FifaPremiumCardBinding fifaPremiumCard = FifaPremiumCardBinding.bind(premiumCardView);
                    id = R.id.lineup_content;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bind;
                    id = R.id.lineup_placeholder;
                    TextView lineupPlaceholder = (TextView) ViewFinder.findChildViewById(id, root);
                    if (lineupPlaceholder == null) break bind;
                    id = R.id.llContainer;
                    LinearLayoutCompat llContainer = (LinearLayoutCompat) ViewFinder.findChildViewById(id, root);
                    if (llContainer == null) break bind;
                    id = R.id.llContainer2;
                    LinearLayoutCompat llContainer2 = (LinearLayoutCompat) ViewFinder.findChildViewById(id, root);
                    if (llContainer2 == null) break bind;
                    id = R.id.loading_ad;
                    if ((ShimmerFrameLayout) ViewFinder.findChildViewById(id, root) == null) break bind;
                    id = R.id.match_substitutions_section;
                    View substitutionsView = ViewFinder.findChildViewById(id, root);
                    if (substitutionsView == null) break bind;

                    // Children of the substitutions section are searched inside that view with a
                    // separate ID variable. A miss is reported here directly, using that view's
                    // resources, instead of going through the shared path.
                    int sectionId = R.id.rv_away_substitutions;
                    RecyclerView rvAwaySubstitutions = (RecyclerView) ViewFinder.findChildViewById(sectionId, substitutionsView);
                    if (rvAwaySubstitutions == null) {
                        ErrorHelper.fail("Missing required view with ID: ".concat(substitutionsView.getResources().getResourceName(sectionId)));
                        return null;
                    }
                    sectionId = R.id.rv_home_substitutions;
                    RecyclerView rvHomeSubstitutions = (RecyclerView) ViewFinder.findChildViewById(sectionId, substitutionsView);
                    if (rvHomeSubstitutions == null) {
                        ErrorHelper.fail("Missing required view with ID: ".concat(substitutionsView.getResources().getResourceName(sectionId)));
                        return null;
                    }
                    sectionId = R.id.tv_substitutions_title;
                    if ((TextView) ViewFinder.findChildViewById(sectionId, substitutionsView) == null) {
                        ErrorHelper.fail("Missing required view with ID: ".concat(substitutionsView.getResources().getResourceName(sectionId)));
                        return null;
                    }
                    // Built only after all three children of the section were found.
                    MatchSubstitutionsSectionBinding substitutions = MatchSubstitutionsSectionBinding.bind(substitutionsView);

                    id = R.id.nested_scroll_view;
                    if ((NestedScrollView) ViewFinder.findChildViewById(id, root) == null) break bind;
                    id = R.id.pitch_parent;
                    RelativeLayout pitchParent = (RelativeLayout) ViewFinder.findChildViewById(id, root);
                    if (pitchParent == null) break bind;
                    id = R.id.premium_card;
                    View premiumView = ViewFinder.findChildViewById(id, root);
                    if (premiumView == null) break bind;

                    // Same pattern for the premium card: all five of its children must exist
                    // before PremiumBannerBinding is built.
                    int premiumId = R.id.action_details;
                    Button actionDetails = (Button) ViewFinder.findChildViewById(premiumId, premiumView);
                    if (actionDetails == null) {
                        ErrorHelper.fail("Missing required view with ID: ".concat(premiumView.getResources().getResourceName(premiumId)));
                        return null;
                    }
                    premiumId = R.id.bg;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(premiumId, premiumView) == null) {
                        ErrorHelper.fail("Missing required view with ID: ".concat(premiumView.getResources().getResourceName(premiumId)));
                        return null;
                    }
                    premiumId = R.id.end_image;
                    if ((ImageView) ViewFinder.findChildViewById(premiumId, premiumView) == null) {
                        ErrorHelper.fail("Missing required view with ID: ".concat(premiumView.getResources().getResourceName(premiumId)));
                        return null;
                    }
                    premiumId = R.id.tv1;
                    if ((TextView) ViewFinder.findChildViewById(premiumId, premiumView) == null) {
                        ErrorHelper.fail("Missing required view with ID: ".concat(premiumView.getResources().getResourceName(premiumId)));
                        return null;
                    }
                    premiumId = R.id.tv2;
                    if ((TextView) ViewFinder.findChildViewById(premiumId, premiumView) == null) {
                        ErrorHelper.fail("Missing required view with ID: ".concat(premiumView.getResources().getResourceName(premiumId)));
                        return null;
                    }
                    PremiumBannerBinding premiumBanner = PremiumBannerBinding.bind(premiumView);

                    id = R.id.running_man;
                    if ((ImageView) ViewFinder.findChildViewById(id, root) == null) break bind;
                    id = R.id.rv_local_team;
                    RecyclerView rvLocalTeam = (RecyclerView) ViewFinder.findChildViewById(id, root);
                    if (rvLocalTeam == null) break bind;
                    id = R.id.rv_parent;
                    ConstraintLayout rvParent = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
                    if (rvParent == null) break bind;
                    id = R.id.rv_visitor_team;
                    RecyclerView rvVisitorTeam = (RecyclerView) ViewFinder.findChildViewById(id, root);
                    if (rvVisitorTeam == null) break bind;
                    id = R.id.subs_parent;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) break bind;
                    id = R.id.subs_title;
                    if ((TextView) ViewFinder.findChildViewById(id, root) == null) break bind;
                    id = R.id.txtClub;
                    AppCompatTextView txtClub = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                    if (txtClub == null) break bind;
                    id = R.id.txtClub2;
                    AppCompatTextView txtClub2 = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                    if (txtClub2 == null) break bind;
                    id = R.id.txtCoach;
                    AppCompatTextView txtCoach = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                    if (txtCoach == null) break bind;
                    id = R.id.view;
                    View divider = ViewFinder.findChildViewById(id, root);
                    if (divider == null) break bind;
                    // Reached only when every check passed; the binding is created from the root
                    // itself.
                    return FragmentLineUpBinding.bind(root);
                }
                // Reached by any break. getResourceName turns the failing ID into its resource
                // name for the message, and null is returned after ErrorHelper.fail.
                ErrorHelper.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                return null;
            }
            // Cases 1 and 2 build the same thing: on each call, a fresh SubstituteClickListener on
            // this fragment inside a new ProviderWrapper.
            case 1:
                return new ProviderWrapper(new SubstituteClickListener(fragment));
            case 2:
                return new ProviderWrapper(new SubstituteClickListener(fragment));
            case 3: {
                // getActivity is null when the fragment is detached; then, or when the host is
                // some other activity, nothing starts.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && activity instanceof FixtureDetailsActivity) {
                    fragment.startActivity(new Intent(activity, PremiumActivity.class));
                }
                // Returns Unit either way, because this Function0 has no result value here.
                return Unit.INSTANCE;
            }
            // Default repeats case 3 with the same host check, so any classId that is negative or
            // above 3 behaves the same way.
            default: {
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null && activity2 instanceof FixtureDetailsActivity) {
                    fragment.startActivity(new Intent(activity2, PremiumActivity.class));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Pairs the fragment with the branch number that invoke switches on.
     */
    public LineUpFragmentLambda(LineUpFragment lineUpFragment, int i) {
        this.classId = i;
        this.fragment = lineUpFragment;
    }
}
