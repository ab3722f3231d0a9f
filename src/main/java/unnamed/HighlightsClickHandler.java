/*
 * Runs one Highlights-screen action each time it is invoked as a no-argument Kotlin function; the
 * action is chosen by the kind fixed at construction. Several kinds flag the fragment's view model
 * as user-touched and some report an event name to MainActivity. They then navigate, step the
 * teams pager, reset paging and reload, clear the search field or open PremiumActivity. Every kind
 * except 1 returns Unit.INSTANCE.
 */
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
    /**
     * Fixed per instance: 5 opens settings, 0 clears search, 2 and 3 reload, 4 opens premium, 6
     * and 7 step the pager, 8 opens view-all, and any other value opens search.
     */
    public final int kind;

    public HighlightsClickHandler(HighlightsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                // The view model is flagged and the settings click is reported to MainActivity
                // before the navigation call.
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

            case 0:
                FragmentActivity activity = fragment.getActivity();
                // Only a MainActivity host can hide the keyboard, so with no activity or another
                // host the search text and focus stay untouched.
                if ((activity) != null &&
                        (activity instanceof MainActivity)) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.hideKeyboard(activity);
                    // Emptying the text before clearFocus leaves the search field blank and
                    // unfocused once the keyboard is hidden.
                    fragment.getBinding().searchEt.setText("");
                    fragment.getBinding().searchEt.clearFocus();
                }
                return Unit.INSTANCE;

            // Builds the binding; the caller attaches its root.
            case 1:
                return FragmentHighlightsBinding.inflate(fragment.getLayoutInflater());

            case 2:
                fragment.notifyMainActivity(
                        "highlights_refreshed_clicked", false);
                HighlightsViewModel refreshVM =
                        fragment.getHighlightsViewModel();
                // Both page counters return to 1 so the reload starts from the first page. They
                // are reset even while a load is running, and in that case no new job starts.
                refreshVM.highlightsPage = 1;
                refreshVM.latestPage = 1;
                if ((!refreshVM.isLoading)) {
                    // Launches a HighlightsLoadJob for page 1 in the scope that ViewModelScopes
                    // returns for this view model.
                    CoroutineLauncher.launch(ViewModelScopes.of(refreshVM),
                            null,
                            new HighlightsLoadJob(refreshVM,
                                    true, 1, null),
                            3);
                }
                return Unit.INSTANCE;

            // Same reset and reload as kind 2, but no event is reported to MainActivity.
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

            case 4:
                FragmentActivity act =
                        fragment.getActivity();
                // A detached fragment has no activity to build the intent from, so the premium
                // screen is not opened.
                if ((act) != null) {
                    fragment.startActivity(new Intent(act,
                            PremiumActivity.class));
                }
                return Unit.INSTANCE;

            case 6:
                HighlightsViewModel forwardVM =
                        fragment.getHighlightsViewModel();
                forwardVM.userInteracted = true;
                fragment.notifyMainActivity(
                        "highlights_vp_forward", false);
                ViewPager2 vp =
                        fragment.getBinding().teamsPager;
                // Moves relative to the current item: from item 2 this requests item 3. The index
                // is not bounds-checked here.
                vp.setCurrentItem(
                        vp.getCurrentItem() + 1);
                return Unit.INSTANCE;

            case 7:
                HighlightsViewModel backwardVM =
                        fragment.getHighlightsViewModel();
                backwardVM.userInteracted = true;
                fragment.notifyMainActivity(
                        "highlights_vp_backward", false);
                ViewPager2 vp2 =
                        fragment.getBinding().teamsPager;
                // Mirror of kind 6: from item 3 this requests item 2.
                vp2.setCurrentItem(
                        vp2.getCurrentItem() - 1);
                return Unit.INSTANCE;

            case 8:
                HighlightsViewModel viewAllVM =
                        fragment.getHighlightsViewModel();
                viewAllVM.userInteracted = true;
                // The fragment_type argument set to view_all is what separates this route from the
                // default branch, which opens the same destination with no arguments.
                Bundle bundle =
                        BundleFactory.bundleOf("fragment_type",
                                "view_all");
                NavControllerFinder.findNavController(fragment).navigate(
                        R.id.action_highlightsFragment_to_searchHighlightsFragment,
                        bundle,
                        null);
                return Unit.INSTANCE;

            // Reached for any kind outside 0 to 8.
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
