package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * What a screen hears from AdHolder's native placements. Each method has an empty default, so a
 * screen overrides only the placements it shows: onAdLoaded / onAdFailedToLoad for the home
 * (onboarding) ad, onNativeAdLoaded / onGenericAdFailedToLoad for the generic and World Cup ads,
 * onExitAdFailedToLoad for the exit ad.
 */
public interface NativeAdListener2 {

    default void onAdLoaded(NativeAd nativeAd) {
    }

    default void onAdFailedToLoad(String error) {
    }

    default void onNativeAdLoaded(NativeAd nativeAd) {
    }

    default void onGenericAdFailedToLoad(String error) {
    }

    default void onExitAdFailedToLoad(String error) {
    }
}
