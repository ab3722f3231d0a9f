/*
 * Supplies one of three lazily requested results for the World Cup detail screen, chosen by
 * caseIndex, which is fixed at construction. Case 0 inflates the detail layout, checks that each
 * required child view exists and returns the layout's binding; if one is missing, it logs that
 * view and returns null. Case 1 builds the pager adapter for the activity. Any other index
 * finishes the activity and returns Unit. Each instance therefore serves one role, so callers must
 * pass the index that matches the result they expect.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.example.footballlovers2.activities.FifaWorldCupDetailActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.soccer.football.livescores.news.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FifaWorldCupDetailCallback implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the binding, 1 for the pager adapter, anything else to
     * close the activity.
     */
    public final int caseIndex;
    /**
     * Activity whose inflater, pager adapter and finish call the branches use.
     */
    public final FifaWorldCupDetailActivity activity;

    public FifaWorldCupDetailCallback(FifaWorldCupDetailActivity fifaWorldCupDetailActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = fifaWorldCupDetailActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                int defaultId = FifaWorldCupDetailActivity.DEFAULT_ID;
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                // Inflated with no parent and attachToRoot false, so the returned root is the
                // layout's own top view, not attached to any container.
                View rootView = layoutInflater.inflate(R.layout.activity_fifa_world_cup_detail, null, false);
                // Tracks the view being looked up so a missing one can be reported by name.
                int viewId = R.id.admob_native_container;
                // Lookups run in a fixed order and each nests inside the previous success. The
                // first missing view stops the chain, and viewId still holds its id for the error
                // message. A view that is found but has the wrong class fails its cast with
                // ClassCastException and is not logged.
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.admob_native_container, rootView);
                if (frameLayout != null) {
                    viewId = R.id.admob_parent_container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.admob_parent_container, rootView);
                    if (constraintLayout != null) {
                        viewId = R.id.back;
                        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(R.id.back, rootView);
                        if (imageButton != null) {
                            viewId = R.id.bottom_layout;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.bottom_layout, rootView);
                            if (constraintLayout2 != null) {
                                viewId = R.id.following_pill;
                                // following_pill, header, notification and year_selector are
                                // required like the rest. If any is absent, inflation still fails.
                                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.following_pill, rootView);
                                if (textView != null) {
                                    viewId = R.id.header;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.header, rootView);
                                    if (constraintLayout3 != null) {
                                        viewId = R.id.league_logo;
                                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.league_logo, rootView);
                                        if (imageView != null) {
                                            viewId = R.id.league_subtitle;
                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.league_subtitle, rootView);
                                            if (textView2 != null) {
                                                viewId = R.id.league_title;
                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.league_title, rootView);
                                                if (textView3 != null) {
                                                    viewId = R.id.ll_bottom;
                                                    View bottomView = ViewFinder.findChildViewById(R.id.ll_bottom, rootView);
                                                    if (bottomView != null) {
                                                        BottomLayoutBinding bottomBinding = BottomLayoutBinding.bind(bottomView);
                                                        viewId = R.id.loading_ad;
                                                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.loading_ad, rootView);
                                                        if (shimmerFrameLayout != null) {
                                                            viewId = R.id.notification;
                                                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.notification, rootView);
                                                            if (imageView2 != null) {
                                                                // The root itself must be a ConstraintLayout; any
                                                                // other root type throws ClassCastException here
                                                                // instead of reaching the log below.
                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) rootView;
                                                                viewId = R.id.tab_layout;
                                                                TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(R.id.tab_layout, rootView);
                                                                if (tabLayout != null) {
                                                                    viewId = R.id.view_pager;
                                                                    ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(R.id.view_pager, rootView);
                                                                    if (viewPager2 != null) {
                                                                        viewId = R.id.year_selector;
                                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.year_selector, rootView);
                                                                        if (textView4 != null) {
                                                                            // Every view is there; the layout's binding
                                                                            // takes them from the root.
                                                                            return ActivityFifaWorldCupDetailBinding.bind(rootView);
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
                // Reached only when a lookup returned null, and viewId then names that view. For
                // example, a missing tab layout logs the resource name of R.id.tab_layout.
                ErrorLogger.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                // Null tells the caller that no binding was made, so it must check the result
                // before using any views.
                return null;
            }
            case 1: {
                int defaultId = FifaWorldCupDetailActivity.DEFAULT_ID;
                // Builds a new adapter on each call, tied to this activity.
                return new WorldCupPagerAdapter(this.activity);
            }
        }
        int defaultId = FifaWorldCupDetailActivity.DEFAULT_ID;
        // Any index other than 0 or 1 closes the screen; Unit is returned because this branch has
        // no value to give.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
