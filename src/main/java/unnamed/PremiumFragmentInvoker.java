/*
 * Holds one action of the premium screen, chosen by mode, as a no-argument function. Mode 0
 * inflates fragment_premium and checks that every required child view exists before building
 * FragmentPremiumBinding from the root. If a view is missing, its resource name is logged and null
 * is returned. Mode 1 shows an interstitial ad on the hosting activity, and any other mode moves
 * from the premium destination to explore benefits. Modes 1 and default return Unit.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;

import com.airbnb.lottie.LottieAnimationView;
import com.example.footballlovers2.ui.premium.PremiumFragment;
import com.google.android.material.card.MaterialCardView;
import com.soccer.football.livescores.news.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumFragmentInvoker implements Function0 {
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The layout is inflated without a parent, so the root is not attached to any
                // container here.
                View inflate = this.fragment.getLayoutInflater().
                        inflate(R.layout.fragment_premium, null, false);

                // id always holds the ID being checked, so when a lookup fails the error message
                // below names the first missing view.
                int id = R.id.btn_cross;
                // Each lookup runs only after every earlier one succeeded, so the views are
                // checked in this fixed order.
                ImageView btn_cross = (ImageView) ViewFinder.findChildViewById(R.id.btn_cross, inflate);

                if (btn_cross != null) {
                    id = R.id.btn_explore_benefits;
                    LottieAnimationView btnExploreBenefits = (LottieAnimationView) ViewFinder.findChildViewById(R.id.btn_explore_benefits,
                            inflate);

                    if (btnExploreBenefits != null) {
                        id = R.id.btn_purchase;
                        TextView btn_purchase = (TextView) ViewFinder.findChildViewById(R.id.btn_purchase, inflate);

                        if (btn_purchase != null) {
                            id = R.id.btn_weekly;
                            RadioButton btn_weekly = (RadioButton) ViewFinder.findChildViewById(R.id.btn_weekly, inflate);

                            if (btn_weekly != null) {
                                id = R.id.btn_yearly;
                                RadioButton btn_yearly = (RadioButton) ViewFinder.findChildViewById(R.id.btn_yearly, inflate);

                                if (btn_yearly != null) {
                                    id = R.id.card;
                                    MaterialCardView card = (MaterialCardView) ViewFinder.findChildViewById(R.id.card, inflate);

                                    if (card != null) {
                                        id = R.id.constraintLayout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.constraintLayout,
                                                inflate);

                                        if (constraintLayout != null) {
                                            // The inflated root is itself the ConstraintLayout the
                                            // binding is built from.
                                            ConstraintLayout constraintLayout1 = (ConstraintLayout) inflate;

                                            id = R.id.group_offer;
                                            Group group_offer = (Group) ViewFinder.findChildViewById(R.id.group_offer, inflate);

                                            if (group_offer != null) {
                                                id = R.id.imageView15;
                                                ImageView imageView15 = (ImageView) ViewFinder.findChildViewById(R.id.imageView15, inflate);

                                                if (imageView15 != null) {
                                                    id = R.id.offer_icon;
                                                    ImageView offer_icon = (ImageView) ViewFinder.findChildViewById(R.id.offer_icon, inflate);

                                                    if (offer_icon != null) {
                                                        id = R.id.radio_group;
                                                        ConstraintLayout radio_group = (ConstraintLayout) ViewFinder.findChildViewById(R.id.radio_group, inflate);

                                                        if (radio_group != null) {
                                                            id = R.id.textView33;
                                                            TextView textView33 = (TextView) ViewFinder.findChildViewById(R.id.textView33, inflate);

                                                            if (textView33 != null) {
                                                                id = R.id.textView34;
                                                                TextView textView34 = (TextView) ViewFinder.findChildViewById(R.id.textView34, inflate);

                                                                if (textView34 != null) {
                                                                    id = R.id.tv1;
                                                                    TextView tv1 = (TextView) ViewFinder.findChildViewById(R.id.tv1, inflate);

                                                                    if (tv1 != null) {
                                                                        id = R.id.tv2;
                                                                        TextView tv2 = (TextView) ViewFinder.findChildViewById(R.id.tv2, inflate);

                                                                        if (tv2 != null) {
                                                                            id = R.id.tv3;
                                                                            TextView tv3 = (TextView) ViewFinder.findChildViewById(R.id.tv3, inflate);

                                                                            if (tv3 != null) {
                                                                                id = R.id.tv4;
                                                                                TextView tv4 = (TextView) ViewFinder.findChildViewById(R.id.tv4, inflate);

                                                                                if (tv4 != null) {
                                                                                    id = R.id.tv_offer;
                                                                                    TextView tv_offer = (TextView) ViewFinder.findChildViewById(R.id.tv_offer, inflate);

                                                                                    if (tv_offer != null) {
                                                                                        // Every view above must exist; the binding is then
                                                                                        // made from the root.
                                                                                        return FragmentPremiumBinding.bind(constraintLayout1);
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
                // Reached only when a lookup returned null; getResourceName turns the failing ID
                // into its resource name for the message.
                String missingId = inflate.getResources().getResourceName(id);

                // The failure is only logged; breaking out makes invoke return null instead of a
                // binding.
                ErrorLogger.log("Missing required view with ID: ".concat(missingId));
                break;
            }
            case 1: {
                // getActivity() is null when the fragment is detached, and then no ad is shown.
                FragmentActivity activity = this.fragment.getActivity();

                if (activity != null) {
                    Lazy<List<String>> zoneParts = TimeZoneUtils.INSTANCE.getZoneParts();
                    // The ad unit string depends on containsZoneRegion: the Yandex interstitial ID
                    // when it returns true, otherwise the AdMob one.
                    String adUnitId = activity.getString(
                            TimeZoneUtils.containsZoneRegion()
                                    ? R.string.yandex_interstitial_ad
                                    : R.string.admob_interstitial
                    );
                    // getClass() throws NullPointerException if the resource lookup gave no
                    // string.
                    adUnitId.getClass();
                    // The interstitial is shown with the "home" tag, and an ActivityFinisher built
                    // with code 4 is passed as the follow-up action.
                    AdStateHelper.showInterstitial(activity, adUnitId, true, "home", new ActivityFinisher(activity, 4));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Uses the current back stack entry to find out which destination is showing.
                NavBackStackEntry currentBackStackEntry = NavControllerFinder.findNavController(this.fragment).getCurrentBackStackEntry();

                // Navigation runs only while the premium destination is current, because the
                // Navigation library throws for an action the current destination does not define,
                // for example after a repeated tap.
                if (currentBackStackEntry != null && currentBackStackEntry.getDestination().getId() == R.id.premiumFragment) {
                    NavControllerFinder.findNavController(this.fragment)
                            .navigate(R.id.action_premiumFragment_to_exploreBenefitsFragment, null, null);
                }
                return Unit.INSTANCE;
            }
        }
        // Only mode 0 with a missing view reaches here, so this null is the failure result.
        return null;
    }

    /**
     * mode selects the branch in invoke: 0 builds the binding, 1 shows the ad, and any other value
     * navigates.
     */
    public PremiumFragmentInvoker(PremiumFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;

    public final PremiumFragment fragment;
}
