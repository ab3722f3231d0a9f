/*
 * Kotlin Function0 with two jobs chosen by kind. Kind 0 inflates the following-teams layout,
 * checks in turn that seven child views exist and returns the view binding. If a view is absent,
 * it passes Failures.raise a message naming the first absent view. Any other kind resets the
 * search on a MainActivity host: it hides the keyboard, empties and unfocuses the search field,
 * rebuilds the expandable list and returns Unit.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.example.footballlovers2.activities.MainActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.soccer.football.livescores.news.R;
import com.yandex.mobile.ads.banner.BannerAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FollowingTeamsViewFactory implements Function0 {
    public final int kind;

    public FollowingTeamsViewFactory(FollowingTeamsFragment owner, int kind) {
        this.kind = kind;
        this.host = owner;
    }

    public final FollowingTeamsFragment host;

    @Override
    public final Object invoke() {
        FollowingTeamsFragment fragment = this.host;
        switch (this.kind) {
            case 0: {
                LayoutInflater from = fragment.getLayoutInflater();
                FragmentFollowingTeamsBinding binding = null;
                // Inflated with no parent and attachToRoot false, so the root comes back detached.
                View root = from.inflate(R.layout.fragment_following_teams, null, false);
                // missingId always holds the ID about to be looked up, so a failed lookup leaves
                // it naming that view; if the banner is absent, the chain falls through with
                // missingId equal to R.id.banner.
                int missingId = R.id.admob_native_container;
                FrameLayout nativeContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.admob_native_container, root);
                if (nativeContainer != null) {
                    missingId = R.id.admob_parent_container;
                    ConstraintLayout parentContainer = (ConstraintLayout) ViewFinder.findChildViewById(R.id.admob_parent_container, root);
                    if (parentContainer != null) {
                        missingId = R.id.banner;
                        BannerAdView banner = (BannerAdView) ViewFinder.findChildViewById(R.id.banner, root);
                        if (banner != null) {
                            missingId = R.id.following_teams_et;
                            EditText searchText = (EditText) ViewFinder.findChildViewById(R.id.following_teams_et, root);
                            if (searchText != null) {
                                missingId = R.id.following_teams_expandable_list;
                                ExpandableListView teamsList = (ExpandableListView) ViewFinder.findChildViewById(R.id.following_teams_expandable_list, root);
                                if (teamsList != null) {
                                    missingId = R.id.follwing_team_et_search_icon;
                                    ImageView searchIcon = (ImageView) ViewFinder.findChildViewById(R.id.follwing_team_et_search_icon, root);
                                    if (searchIcon != null) {
                                        missingId = R.id.loading_ad;
                                        ShimmerFrameLayout loadingAd = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.loading_ad, root);
                                        if (loadingAd != null) {
                                            // The lookups check that the views are there; the
                                            // binding then takes them from the root.
                                            return FragmentFollowingTeamsBinding.bind(root);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into its full resource name for the
                // message.
                Failures.raise("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                // Null is returned only if Failures.raise returns.
                return binding;
            }
            default: {
                // getActivity is null while the fragment is detached; in that case nothing is
                // reset, but Unit is still returned.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // A host of any other activity type is left untouched.
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).hideKeyboard(activity);
                        // The field is cleared and unfocused before setupExpandableList runs, so
                        // the list is rebuilt after the search text is gone.
                        fragment.getBinding().followingTeamsEt.setText("");
                        fragment.getBinding().followingTeamsEt.clearFocus();
                        fragment.setupExpandableList();
                    }
                }
                // Function0 needs an object result, so this branch returns Unit.
                return Unit.INSTANCE;
            }
        }
    }
}
