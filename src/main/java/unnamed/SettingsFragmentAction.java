/*
 * Runs one settings-screen action for a SettingsFragment as a Kotlin Function0 callback, with the
 * action chosen by an int code fixed at construction. The navigation codes go through the
 * fragment's NavHostFragment controller, and the premium code starts an activity from the
 * fragment's host. The fallback code inflates the settings layout, checks its required child views
 * in a fixed order, and only then builds a FragmentSettingsBinding. Every branch except the
 * fallback returns Unit. The fallback returns the binding, or null after logging the resource name
 * of the first view it could not find.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.example.footballlovers2.activities.PremiumActivity;
import com.example.footballlovers2.ui.settings.SettingsFragment;
import com.soccer.football.livescores.news.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Action 0 navigates up, 1 opens the language selection, 2 opens the premium screen,
// any other value inflates the settings layout binding.
public final class SettingsFragmentAction implements Function0 {
    /**
     * Fixed per instance, so each instance always runs the same branch of invoke however often it
     * is called.
     */
    public final int action;
    /**
     * Supplies the navigation controller, the host activity and the layout inflater used by the
     * branches.
     */
    public final SettingsFragment fragment;

    public SettingsFragmentAction(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // Never assigned, so each fallback failure path returns null through it.
        FragmentSettingsBinding fragmentSettingsBinding = null;
        Fragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // The boolean result of navigateUp is discarded, so Unit is returned whether or
                // not a destination was popped.
                NavHostFragment.findNavController(fragment).navigateUp();
                return Unit.INSTANCE;
            case 1:
                // With no current back stack entry, nothing happens and Unit is returned.
                NavBackStackEntry backStackEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                if (backStackEntry != null) {
                    NavDestination destination = backStackEntry.getDestination();
                    // Navigates only while the settings destination is on top. A second trigger
                    // after the language screen has opened finds a different destination and does
                    // nothing.
                    if (destination.getId() == R.id.settingsFragment) {
                        // Null arguments and null options: the language screen gets no bundle and
                        // default navigation behaviour.
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_settingsFragment_to_languageSelectionFragment, null, null);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // getActivity returns null while the fragment is not attached to an activity, and
                // the Intent needs that Context, so no screen is started then.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    fragment.startActivity(new Intent(activity, PremiumActivity.class));
                }
                return Unit.INSTANCE;
            default:
                // Inflated with a null parent and attachToParent false, so the root is a detached
                // view hierarchy that nothing else holds.
                View root = fragment.getLayoutInflater().inflate(R.layout.fragment_settings, null, false);
                // missingId always holds the ID being checked. After any failed root-level lookup,
                // the shared log at the end can name that exact view without knowing which check
                // failed.
                int missingId = R.id.btn_back;
                // Each lookup runs only if the one before it succeeded, so the nesting stops at
                // the first missing view and later views are never searched.
                ImageFilterView backButton = (ImageFilterView) ViewFinder.findChildViewById(missingId, root);
                if (backButton != null) {
                    missingId = R.id.btn_feedback;
                    TextView feedbackButton = (TextView) ViewFinder.findChildViewById(missingId, root);
                    if (feedbackButton != null) {
                        missingId = R.id.btn_language;
                        TextView languageButton = (TextView) ViewFinder.findChildViewById(missingId, root);
                        if (languageButton != null) {
                            missingId = R.id.btn_preview_world_cup_confetti;
                            TextView previewConfettiButton = (TextView) ViewFinder.findChildViewById(missingId, root);
                            if (previewConfettiButton != null) {
                                missingId = R.id.btn_privacy;
                                TextView privacyButton = (TextView) ViewFinder.findChildViewById(missingId, root);
                                if (privacyButton != null) {
                                    missingId = R.id.btn_rate_us;
                                    TextView rateUsButton = (TextView) ViewFinder.findChildViewById(missingId, root);
                                    if (rateUsButton != null) {
                                        missingId = R.id.btn_reset_world_cup_confetti;
                                        TextView resetConfettiButton = (TextView) ViewFinder.findChildViewById(missingId, root);
                                        if (resetConfettiButton != null) {
                                            missingId = R.id.btn_share;
                                            TextView shareButton = (TextView) ViewFinder.findChildViewById(missingId, root);
                                            if (shareButton != null) {
                                                missingId = R.id.debug_confetti_label;
                                                TextView debugConfettiLabel = (TextView) ViewFinder.findChildViewById(missingId, root);
                                                if (debugConfettiLabel != null) {
                                                    missingId = R.id.home_toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(missingId, root);
                                                    if (toolbar != null) {
                                                        missingId = R.id.img_dark;
                                                        ImageView darkImage = (ImageView) ViewFinder.findChildViewById(missingId, root);
                                                        if (darkImage != null) {
                                                            missingId = R.id.premium_card;
                                                            // The premium card's own child views are looked up
                                                            // under the card view rather than under root.
                                                            View premiumCard = ViewFinder.findChildViewById(missingId, root);
                                                            if (premiumCard != null) {
                                                                // Card children use their own ID variable and return
                                                                // at once after logging with the card's resources,
                                                                // instead of falling through to the shared
                                                                // root-level log at the end.
                                                                int missingCardId = R.id.imageView16;
                                                                if (((ImageView) ViewFinder.findChildViewById(missingCardId, premiumCard)) == null) {
                                                                    ErrorLogger.log("Missing required view with ID: ".concat(premiumCard.getResources().getResourceName(missingCardId)));
                                                                    return fragmentSettingsBinding;
                                                                }
                                                                missingCardId = R.id.imageView17;
                                                                if (((ImageView) ViewFinder.findChildViewById(missingCardId, premiumCard)) == null) {
                                                                    ErrorLogger.log("Missing required view with ID: ".concat(premiumCard.getResources().getResourceName(missingCardId)));
                                                                    return fragmentSettingsBinding;
                                                                }
                                                                missingCardId = R.id.premium_card_bg;
                                                                if (((ImageFilterView) ViewFinder.findChildViewById(missingCardId, premiumCard)) == null) {
                                                                    ErrorLogger.log("Missing required view with ID: ".concat(premiumCard.getResources().getResourceName(missingCardId)));
                                                                    return fragmentSettingsBinding;
                                                                }
                                                                missingCardId = R.id.textView38;
                                                                if (((TextView) ViewFinder.findChildViewById(missingCardId, premiumCard)) == null) {
                                                                    ErrorLogger.log("Missing required view with ID: ".concat(premiumCard.getResources().getResourceName(missingCardId)));
                                                                    return fragmentSettingsBinding;
                                                                }
                                                                missingCardId = R.id.textView39;
                                                                if (((TextView) ViewFinder.findChildViewById(missingCardId, premiumCard)) == null) {
                                                                    ErrorLogger.log("Missing required view with ID: ".concat(premiumCard.getResources().getResourceName(missingCardId)));
                                                                    return fragmentSettingsBinding;
                                                                }
                                                                // Bound only after all five card children were
                                                                // found; a missing one has already logged and
                                                                // returned null.
                                                                PremiumCardBinding premiumCardBinding = PremiumCardBinding.bind(premiumCard);
                                                                missingId = R.id.switch_confetti_debug_force;
                                                                // Several views from here on are checked for
                                                                // presence only and not kept in a variable. A layout
                                                                // that lacks one still fails with a log entry naming
                                                                // it.
                                                                if (((Switch) ViewFinder.findChildViewById(missingId, root)) != null) {
                                                                    missingId = R.id.switch_dark_mode;
                                                                    Switch darkModeSwitch = (Switch) ViewFinder.findChildViewById(missingId, root);
                                                                    if (darkModeSwitch != null) {
                                                                        missingId = R.id.textView29;
                                                                        if (((TextView) ViewFinder.findChildViewById(missingId, root)) != null) {
                                                                            missingId = R.id.textView30;
                                                                            if (((TextView) ViewFinder.findChildViewById(missingId, root)) != null) {
                                                                                missingId = R.id.tv_toolbar_title;
                                                                                if (((TextView) ViewFinder.findChildViewById(missingId, root)) != null) {
                                                                                    missingId = R.id.txt_confetti_debug_force;
                                                                                    if (((TextView) ViewFinder.findChildViewById(missingId, root)) != null) {
                                                                                        missingId = R.id.txt_dark;
                                                                                        TextView darkText = (TextView) ViewFinder.findChildViewById(missingId, root);
                                                                                        if (darkText != null) {
                                                                                            // Reached only when every check passed. A layout
                                                                                            // missing only txt_dark instead falls through, logs
                                                                                            // the name for that ID and returns null.
                                                                                            return FragmentSettingsBinding.bind(root);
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
                // Shared failure path for root-level views. getResourceName turns the numeric ID
                // into its full resource name in package:type/entry form, ending in id/btn_share
                // for example, so the log names the view rather than a number.
                ErrorLogger.log("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                // Returns null rather than throwing, so callers of the fallback action must handle
                // a null binding.
                return fragmentSettingsBinding;
        }
    }
}
