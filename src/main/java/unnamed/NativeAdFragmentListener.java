/*
 * Handles native ad load callbacks for two screens, choosing home or onboarding behavior by the
 * type fixed in each constructor. On failure it hides that screen's ad container. On success it
 * fills the container from the ad cached in AdHolder.homeAd, using a screen-specific layout type.
 * Only the onboarding path also calls the NativeAdListener2 default methods.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.example.footballlovers2.ui.home.HomeFragment;
import com.example.footballlovers2.ui.onboarding.OnBoardingFragment;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdFragmentListener implements NativeAdListener2 {
    public final Fragment fragment;

    /**
     * 0 when built with a HomeFragment, 1 with an OnBoardingFragment; the casts in both callbacks
     * rely on this matching the fragment's class.
     */
    public final int type;

    public NativeAdFragmentListener(HomeFragment fragment) {
        this.type = 0;
        NativeAd cachedAd = AdHolder.homeAd;
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(@NonNull String errorMessage) {
        // Home hides its nativeAdLayout without calling the default handler; onboarding hides its
        // container root and then delegates to the default.
        switch (this.type) {
            case 0:
                Log.i("native_ad_log", "onHomeAdFailedToLoad: home native ad failed to load, hiding native");
                HomeFragment _fragment = (HomeFragment) fragment;
                _fragment.getBinding().nativeAdLayout.setVisibility(View.GONE);
                break;
            default:
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) fragment;
                ((ConstraintLayout) onBoardingFragment.getBinding().nativeContainer.getRoot()).setVisibility(View.GONE);
                NativeAdListener2.super.onAdFailedToLoad(errorMessage);
                break;
        }

    }

    @Override
    public void onAdLoaded(@NonNull NativeAd nativeAd) {
        // Both paths populate from AdHolder.homeAd, not the nativeAd argument; requireContext
        // throws if the fragment is detached.
        switch (this.type) {
            case 0:
                Log.i("native_ad_log", "onHomeAdLoaded: home native ad loaded, populating native ad");
                NativeAd adToPopulate = AdHolder.homeAd;
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                // Home fills nativeAdLayout and nativeAdFrame with layout type NATIVE_3A, while
                // onboarding uses its container root and frame with NATIVE_7B.
                AdHolder.populateAdView(adToPopulate, homeFragment.requireContext(), homeFragment.getBinding().nativeAdLayout, homeFragment.getBinding().nativeAdFrame, NativeAdType.NATIVE_3A);
                break;
            default:
                // The default handler runs before population here, so its effects happen first.
                NativeAdListener2.super.onAdLoaded(nativeAd);
                NativeAd adToPopulateOnBoarding = AdHolder.homeAd;
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.fragment;
                Context context = onBoardingFragment.requireContext();
                AdHolder.populateAdView(adToPopulateOnBoarding, context, (ConstraintLayout) onBoardingFragment.getBinding().nativeContainer.getRoot(), (FrameLayout) onBoardingFragment.getBinding().nativeContainer.frame, NativeAdType.NATIVE_7B);
                break;
        }
    }

    /**
     * Sets type 1 so both callbacks treat fragment as an OnBoardingFragment.
     */
    public NativeAdFragmentListener(OnBoardingFragment fragment) {
        this.type = 1;
        NativeAd cachedAd = AdHolder.homeAd;
        this.fragment = fragment;
    }
}
