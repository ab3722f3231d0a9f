package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.footballlovers2.activities.MainActivity;
import com.example.footballlovers2.activities.PremiumActivity;
import com.example.footballlovers2.ui.highlights.HighlightsFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.soccer.football.livescores.news.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Actions of HighlightsFragment, selected by kind; kind 1 inflates the fragment's view binding
public final class HighlightsClickHandler implements Function0 {
    public final HighlightsFragment fragment;
    public final int kind;

    /**
     * kind picks the action that invoke runs. Kinds outside 0 to 8 fall through to the default
     * branch, which opens search.
     */
    public HighlightsClickHandler(HighlightsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Settings: marks user interaction and reports the click to MainActivity, then
            // navigates to the settings screen.
            case 5:
                HighlightsViewModel highlightsVM =
                        fragment.getHighlightsViewModel();
                highlightsVM.userInteracted = true;
                fragment.notifyMainActivity(
                        "highlights_settings_clicked", false);
                NavControllerFinder.findNavController(fragment).navigate(
                        R.id.action_highlightsFragment_to_settingsFragment,
                        null,
                        null);
                return Unit.INSTANCE;

            // Clear search: runs only while the fragment is attached to a MainActivity. When
            // detached, or attached to another activity, nothing happens and the text stays.
            case 0:
                FragmentActivity activity = fragment.getActivity();
                if ((activity) != null &&
                        (activity instanceof MainActivity)) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.hideKeyboard(activity);
                    fragment.getBinding().searchEt.setText("");
                    // Focus is cleared after the text, so the emptied field does not keep input
                    // focus once the keyboard is hidden.
                    fragment.getBinding().searchEt.clearFocus();
                }
                return Unit.INSTANCE;

            // Builds the binding. The layout is inflated with no parent and attachToRoot false, so
            // the caller is responsible for attaching the root. Every listed id must be present,
            // and lookup stops at the first one that is missing.
            case 1: {
                View rootView = fragment.getLayoutInflater()
                        .inflate(R.layout.fragment_highlights, null, false);
                // id of the view looked up last, reported when it is missing
                int missingId;
                // Lookup order decides which id is reported when several are missing. missingId
                // must be set before each lookup, or the failure names the wrong view.
                bind:
                {
                    // This check and those for home_more, home_toolbar, include, include2,
                    // iv_back_flip, iv_back_flip_2, section_3, section_search and
                    // tv_place_holder_2 only require the view to exist. Those views are not kept
                    // in the binding.
                    missingId = R.id.barrier_top;
                    if ((Barrier) ViewFinder.findChildViewById(
                            R.id.barrier_top,
                            rootView) == null) {
                        break bind;
                    }
                    missingId = R.id.btn_placeholder;
                    MaterialButton btnPlaceholder =
                            (MaterialButton) ViewFinder.findChildViewById(
                                    R.id.btn_placeholder,
                                    rootView);
                    if (btnPlaceholder == null) {
                        break bind;
                    }
                    missingId = R.id.btn_pro;
                    ImageFilterView btnPro =
                            (ImageFilterView) ViewFinder.findChildViewById(
                                    R.id.btn_pro,
                                    rootView);
                    if (btnPro == null) {
                        break bind;
                    }
                    missingId = R.id.btn_replay;
                    ImageFilterView btnReplay =
                            (ImageFilterView) ViewFinder.findChildViewById(
                                    R.id.btn_replay,
                                    rootView);
                    if (btnReplay == null) {
                        break bind;
                    }
                    missingId = R.id.btn_settings;
                    ImageFilterView btnSettings =
                            (ImageFilterView) ViewFinder.findChildViewById(
                                    R.id.btn_settings,
                                    rootView);
                    if (btnSettings == null) {
                        break bind;
                    }
                    missingId = R.id.et_search_icon;
                    ImageView etSearchIcon =
                            (ImageView) ViewFinder.findChildViewById(
                                    R.id.et_search_icon,
                                    rootView);
                    if (etSearchIcon == null) {
                        break bind;
                    }
                    missingId = R.id.home_more;
                    if ((ImageFilterView) ViewFinder.findChildViewById(
                            R.id.home_more,
                            rootView) == null) {
                        break bind;
                    }
                    missingId = R.id.home_search;
                    ImageFilterView homeSearch =
                            (ImageFilterView) ViewFinder.findChildViewById(
                                    R.id.home_search,
                                    rootView);
                    if (homeSearch == null) {
                        break bind;
                    }
                    missingId = R.id.home_toolbar;
                    if ((Toolbar) ViewFinder.findChildViewById(
                            R.id.home_toolbar, rootView) == null) {
                        break bind;
                    }
                    missingId = R.id.ic_back;
                    ImageView icBack =
                            (ImageView) ViewFinder.findChildViewById(
                                    R.id.ic_back, rootView);
                    if (icBack == null) {
                        break bind;
                    }
                    missingId = R.id.include;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(
                            R.id.include,
                            rootView) == null) {
                        break bind;
                    }
                    missingId = R.id.include2;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(
                            R.id.include2,
                            rootView) == null) {
                        break bind;
                    }
                    missingId = R.id.iv_back_flip;
                    if ((ImageView) ViewFinder.findChildViewById(
                            R.id.iv_back_flip,
                            rootView) == null) {
                        break bind;
                    }
                    missingId = R.id.iv_back_flip_2;
                    if ((ImageView) ViewFinder.findChildViewById(
                            R.id.iv_back_flip_2, rootView) == null) {
                        break bind;
                    }
                    missingId = R.id.loading;
                    ShimmerFrameLayout loading =
                            (ShimmerFrameLayout) ViewFinder.findChildViewById(
                                    R.id.loading,
                                    rootView);
                    if (loading == null) {
                        break bind;
                    }
                    missingId = R.id.parent;
                    MotionLayout parent =
                            (MotionLayout) ViewFinder.findChildViewById(
                                    R.id.parent, rootView);
                    if (parent == null) {
                        break bind;
                    }
                    missingId = R.id.placeholder;
                    ConstraintLayout placeholder =
                            (ConstraintLayout) ViewFinder.findChildViewById(
                                    R.id.placeholder, rootView);
                    if (placeholder == null) {
                        break bind;
                    }
                    missingId = R.id.placeholder_search;
                    ConstraintLayout placeholderSearch =
                            (ConstraintLayout) ViewFinder.findChildViewById(
                                    R.id.placeholder_search, rootView);
                    if (placeholderSearch == null) {
                        break bind;
                    }
                    missingId = R.id.rv_highlights;
                    RecyclerView rvHighlights =
                            (RecyclerView) ViewFinder.findChildViewById(
                                    R.id.rv_highlights, rootView);
                    if (rvHighlights == null) {
                        break bind;
                    }
                    missingId = R.id.search_et;
                    EditText searchEt =
                            (EditText) ViewFinder.findChildViewById(
                                    R.id.search_et, rootView);
                    if (searchEt == null) {
                        break bind;
                    }
                    missingId = R.id.section_2;
                    ConstraintLayout section2 =
                            (ConstraintLayout) ViewFinder.findChildViewById(
                                    R.id.section_2, rootView);
                    if (section2 == null) {
                        break bind;
                    }
                    missingId = R.id.section_3;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(
                            R.id.section_3, rootView) == null) {
                        break bind;
                    }
                    missingId = R.id.section_search;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(
                            R.id.section_search, rootView) == null) {
                        break bind;
                    }
                    missingId = R.id.tv_highlights;
                    TextView tvHighlights =
                            (TextView) ViewFinder.findChildViewById(
                                    R.id.tv_highlights, rootView);
                    if (tvHighlights == null) {
                        break bind;
                    }
                    missingId = R.id.tv_latest;
                    TextView tvLatest =
                            (TextView) ViewFinder.findChildViewById(
                                    R.id.tv_latest, rootView);
                    if (tvLatest == null) {
                        break bind;
                    }
                    missingId = R.id.tv_place_holder;
                    TextView tvPlaceHolder =
                            (TextView) ViewFinder.findChildViewById(
                                    R.id.tv_place_holder, rootView);
                    if (tvPlaceHolder == null) {
                        break bind;
                    }
                    missingId = R.id.tv_place_holder_2;
                    if ((TextView) ViewFinder.findChildViewById(
                            R.id.tv_place_holder_2,
                            rootView) == null) {
                        break bind;
                    }
                    missingId = R.id.tv_toolbar_title;
                    TextView tvToolbarTitle =
                            (TextView) ViewFinder.findChildViewById(
                                    R.id.tv_toolbar_title,
                                    rootView);
                    if (tvToolbarTitle == null) {
                        break bind;
                    }
                    missingId = R.id.tv_view_all_vp;
                    TextView tvViewAllVp =
                            (TextView) ViewFinder.findChildViewById(
                                    R.id.tv_view_all_vp, rootView);
                    if (tvViewAllVp == null) {
                        break bind;
                    }
                    missingId = R.id.view162;
                    View view162 = ViewFinder.findChildViewById(
                            R.id.view162, rootView);
                    if (view162 == null) {
                        break bind;
                    }
                    missingId = R.id.view1622;
                    View view1622 = ViewFinder.findChildViewById(
                            R.id.view1622, rootView);
                    if (view1622 == null) {
                        break bind;
                    }
                    missingId = R.id.view16223;
                    View view16223 = ViewFinder.findChildViewById(
                            R.id.view16223, rootView);
                    if (view16223 == null) {
                        break bind;
                    }
                    missingId = R.id.view171;
                    View view171 = ViewFinder.findChildViewById(
                            R.id.view171, rootView);
                    if (view171 == null) {
                        break bind;
                    }
                    missingId = R.id.view1712;
                    View view1712 = ViewFinder.findChildViewById(
                            R.id.view1712, rootView);
                    if (view1712 == null) {
                        break bind;
                    }
                    missingId = R.id.view17123;
                    View view17123 = ViewFinder.findChildViewById(
                            R.id.view17123, rootView);
                    if (view17123 == null) {
                        break bind;
                    }
                    missingId = R.id.view18;
                    View view18 = ViewFinder.findChildViewById(
                            R.id.view18, rootView);
                    if (view18 == null) {
                        break bind;
                    }
                    missingId = R.id.view182;
                    View view182 = ViewFinder.findChildViewById(
                            R.id.view182, rootView);
                    if (view182 == null) {
                        break bind;
                    }
                    missingId = R.id.view1823;
                    View view1823 = ViewFinder.findChildViewById(
                            R.id.view1823, rootView);
                    if (view1823 == null) {
                        break bind;
                    }
                    missingId = R.id.view_pager;
                    ViewPager2 viewPager =
                            (ViewPager2) ViewFinder.findChildViewById(
                                    R.id.view_pager, rootView);
                    if (viewPager == null) {
                        break bind;
                    }
                    missingId = R.id.vp_backward;
                    ImageView vpBackward =
                            (ImageView) ViewFinder.findChildViewById(
                                    R.id.vp_backward, rootView);
                    if (vpBackward == null) {
                        break bind;
                    }
                    missingId = R.id.vp_forward;
                    ImageView vpForward =
                            (ImageView) ViewFinder.findChildViewById(
                                    R.id.vp_forward, rootView);
                    if (vpForward == null) {
                        break bind;
                    }
                    // The root must be a ConstraintLayout, or this cast throws. The arguments
                    // follow the binding constructor's order. Swapping two views of the same type
                    // still compiles but binds the wrong views.
                    return new FragmentHighlightsBinding(
                            (ConstraintLayout) rootView,
                            btnPlaceholder, btnPro, btnReplay, btnSettings,
                            etSearchIcon, homeSearch, icBack, loading,
                            parent, placeholder, placeholderSearch,
                            rvHighlights, searchEt, section2, tvHighlights,
                            tvLatest, tvPlaceHolder, tvToolbarTitle, tvViewAllVp,
                            view162, view1622, view16223, view171, view1712,
                            view17123, view18, view182, view1823, viewPager,
                            vpBackward, vpForward);
                }
                // Reports the full resource name of the first id whose lookup failed; if btn_pro
                // was the first missing view, btn_pro is named. null is returned only if fail
                // returns.
                BindingErrors.fail("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(missingId)));
                return null;
            }

            // Refresh: reports the click, then reloads starting from the first page.
            case 2:
                fragment.notifyMainActivity(
                        "highlights_refreshed_clicked", false);
                HighlightsViewModel refreshVM =
                        fragment.getHighlightsViewModel();
                // Both counters are reset before the isLoading check, so they read 1 even when no
                // new load is launched.
                refreshVM.highlightsPage = 1;
                refreshVM.latestPage = 1;
                if ((!refreshVM.isLoading)) {
                    // Only one load at a time: while isLoading is true, the click only resets the
                    // counters.
                    CoroutineLauncher.launch(ViewModelScopes.of(refreshVM),
                            null,
                            new HighlightsLoadJob(refreshVM,
                                    true, 1, null),
                            3);
                }
                return Unit.INSTANCE;

            // Same reload as kind 2, but MainActivity is not notified.
            case 3:
                HighlightsViewModel highlightsVM2 =
                        fragment.getHighlightsViewModel();
                highlightsVM2.highlightsPage = 1;
                highlightsVM2.latestPage = 1;
                if ((!highlightsVM2.isLoading)) {
                    CoroutineLauncher.launch(ViewModelScopes.of(highlightsVM2),
                            null,
                            new HighlightsLoadJob(highlightsVM2,
                                    true, 1, null),
                            3);
                }
                return Unit.INSTANCE;

            // Premium: skipped while detached, since the Intent needs the activity as its context.
            case 4:
                FragmentActivity act =
                        fragment.getActivity();
                if ((act) != null) {
                    fragment.startActivity(new Intent(act,
                            PremiumActivity.class));
                }
                return Unit.INSTANCE;

            // Next page: ViewPager2 clamps the target to the adapter's range, so a press on the
            // last page leaves the pager where it is.
            case 6:
                HighlightsViewModel forwardVM =
                        fragment.getHighlightsViewModel();
                forwardVM.userInteracted = true;
                fragment.notifyMainActivity(
                        "highlights_vp_forward", false);
                ViewPager2 vp =
                        fragment.getBinding().viewPager;
                vp.setCurrentItem(
                        vp.getCurrentItem() + 1);
                return Unit.INSTANCE;

            // Previous page: on page 0 the target is 0 - 1 = -1, which the pager clamps back to 0.
            case 7:
                HighlightsViewModel backwardVM =
                        fragment.getHighlightsViewModel();
                backwardVM.userInteracted = true;
                fragment.notifyMainActivity(
                        "highlights_vp_backward", false);
                ViewPager2 vp2 =
                        fragment.getBinding().viewPager;
                vp2.setCurrentItem(
                        vp2.getCurrentItem() - 1);
                return Unit.INSTANCE;

            // View all: opens the search screen with fragment_type set to view_all. The default
            // branch opens the same screen with no arguments.
            case 8:
                HighlightsViewModel viewAllVM =
                        fragment.getHighlightsViewModel();
                viewAllVM.userInteracted = true;
                Bundle bundle =
                        BundleFactory.bundleOf("fragment_type",
                                "view_all");
                NavControllerFinder.findNavController(fragment).navigate(
                        R.id.action_highlightsFragment_to_searchHighlightsFragment,
                        bundle,
                        null);
                return Unit.INSTANCE;

            default:
                HighlightsViewModel defaultVM =
                        fragment.getHighlightsViewModel();
                defaultVM.userInteracted = true;
                NavControllerFinder.findNavController(fragment).navigate(
                        R.id.action_highlightsFragment_to_searchHighlightsFragment,
                        null,
                        null);
                return Unit.INSTANCE;
        }
    }
}
