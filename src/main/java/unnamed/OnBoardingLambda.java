/*
 * Either builds the onboarding screen's view binding or clears its search, as a no-argument Kotlin
 * callback tied to one fragment. With kind 0, invoke inflates the onboarding layout and checks
 * that each required child view exists, including those inside the native-ad container. It then
 * returns the bound binding, or logs the first missing ID and returns null. With any other kind,
 * it resets the fragment's search, drops focus from the search input and returns Unit. The return
 * type therefore depends on kind, and callers must cast the result to match the kind they built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.footballlovers2.ui.onboarding.OnBoardingFragment;
import com.soccer.football.livescores.news.R;
import com.yandex.mobile.ads.banner.BannerAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// kind 0 inflates the onboarding binding; any other kind clears the search.
public final class OnBoardingLambda implements Function0 {
    /**
     * Fragment that supplies the layout inflater for kind 0 and the search state for other kinds.
     * It is fixed at construction.
     */
    public final OnBoardingFragment fragment;

    @Override
	public Object invoke() {
        switch (kind) {
            case 0:
                    // The fragment's own inflater is used, and the layout is inflated with no
                    // parent and without attaching, so the returned root is not placed in any
                    // container.
                    LayoutInflater layoutInflater = fragment.getLayoutInflater();
                    View inflate = layoutInflater.inflate(R.layout.fragment_on_boarding, null, false);
                    // i always holds the ID about to be looked up, so when a lookup returns null,
                    // the log below names exactly that view. For example, if et_onboarding is
                    // absent, the message carries its resource name and the search icon and all
                    // later views are never checked.
                    int i = R.id.btn_skip;
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.btn_skip, inflate);
                    if (textView != null) {
                        i = R.id.et_cross;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.et_cross, inflate);
                        if (imageView != null) {
                            i = R.id.et_onboarding;
                            EditText editText = (EditText) ViewFinder.findChildViewById(R.id.et_onboarding, inflate);
                            if (editText != null) {
                                i = R.id.iv_search;
                                ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.findChildViewById(R.id.iv_search, inflate);
                                if (imageFilterView != null) {
                                    i = R.id.layout_bottom_onboarding;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layout_bottom_onboarding, inflate);
                                    if (constraintLayout != null) {
                                        i = R.id.layout_native_ads;
                                        // The native-ad area is itself a child view. The lookups
                                        // that follow search inside it rather than inside the
                                        // root, so those IDs must exist within that container.
                                        View findChildView = ViewFinder.findChildViewById(R.id.layout_native_ads, inflate);
                                        if (findChildView != null) {
                                            i = R.id.admob_native_container;
                                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.admob_native_container, findChildView);
                                            if (frameLayout != null) {
                                                i = R.id.background_card;
                                                // Views checked only for presence have their
                                                // references discarded, but they must still exist
                                                // for the binding to be returned.
                                                if (((CardView) ViewFinder.findChildViewById(R.id.background_card, findChildView)) != null) {
                                                    i = R.id.banner;
                                                    if (((BannerAdView) ViewFinder.findChildViewById(R.id.banner, findChildView)) != null) {
                                                        i = R.id.btn_close_ad;
                                                        if (((ImageView) ViewFinder.findChildViewById(R.id.btn_close_ad, findChildView)) != null) {
                                                            i = R.id.loading_ad;
                                                            if (((TextView) ViewFinder.findChildViewById(R.id.loading_ad, findChildView)) != null) {
                                                                MatchSubstitutionsBinding matchSubstitutionsBinding = new MatchSubstitutionsBinding((ConstraintLayout) findChildView, frameLayout, (ConstraintLayout) findChildView, 10);
                                                                i = R.id.onboarding_progress;
                                                                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.onboarding_progress, inflate);
                                                                if (progressBar != null) {
                                                                    i = R.id.parent_selection;
                                                                    if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.parent_selection, inflate)) != null) {
                                                                        i = R.id.rv_onBoarding;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_onBoarding, inflate);
                                                                        if (recyclerView != null) {
                                                                            i = R.id.rv_onBoardingSelected;
                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_onBoardingSelected, inflate);
                                                                            if (recyclerView2 != null) {
                                                                                i = R.id.search_placeholder;
                                                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.search_placeholder, inflate);
                                                                                if (textView2 != null) {
                                                                                    i = R.id.toolbar_onboarding;
                                                                                    if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.toolbar_onboarding, inflate)) != null) {
                                                                                        i = R.id.tv_onboarding_selection;
                                                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tv_onboarding_selection, inflate);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.tv_toolbar_title;
                                                                                            if (((TextView) ViewFinder.findChildViewById(R.id.tv_toolbar_title, inflate)) != null) {
                                                                                                i = R.id.view37;
                                                                                                View findChildView2 = ViewFinder.findChildViewById(R.id.view37, inflate);
                                                                                                if (findChildView2 != null) {
                                                                                                    // The binding is created only after every lookup
                                                                                                    // succeeds. It is built by passing the same root to
                                                                                                    // FragmentOnBoardingBinding.bind, not from the
                                                                                                    // references found above.
                                                                                                    return FragmentOnBoardingBinding.bind(inflate);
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
                    // Any failed lookup ends here: the missing view's resource name is logged and
                    // null is returned instead of a binding, so callers must handle a null result.
                    ErrorLogger.log("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                    return null;
                
            default:
                    // The search is reset before focus is cleared. This branch reaches the search
                    // input through getBinding, so it depends on the fragment's binding being
                    // available when invoked.
                    fragment.resetSearch();
                    fragment.getBinding().searchInput.clearFocus();
                    return Unit.INSTANCE;
                
        }
    }

    /**
     * kind is stored as given: 0 selects inflation, and any other value selects the search reset.
     */
    public OnBoardingLambda(OnBoardingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Branch selector read on each invoke. Because it is final, one instance always performs the
     * same branch.
     */
    public final int kind;
}
