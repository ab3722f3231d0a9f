/*
 * Turns a native ad load result into UI on the main screen. When an ad arrives, it is rendered
 * into the given container and frame through AdHolder.populateAdView with the NATIVE_6A layout.
 * When loading fails, the container is hidden so no empty ad slot stays on screen. Every mode
 * branch in the constructor and in both callbacks runs the same steps, so the result does not
 * depend on the mode value.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.footballlovers2.activities.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoadCallback implements NativeAdListener2 {
    public final MainActivity activity;
    public final FrameLayout frame;
    public final int mode;
    public final ConstraintLayout container;
    /**
     * Each branch assigns the three view and activity references the same way, so a listener built
     * with any mode holds identical state.
     */
    public AdLoadCallback(ConstraintLayout container, MainActivity activity, FrameLayout frame, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                NativeAd nativeAd0 = AdHolder.exitAd;
                this.container = container;
                this.activity = activity;
                this.frame = frame;
                break;
            default:
                NativeAd nativeAd1 = AdHolder.exitAd;
                this.container = container;
                this.activity = activity;
                this.frame = frame;
                break;
        }
    }
    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The interface's default handling runs first in each branch, and rendering follows it.
        switch (this.mode) {
            case 0: {
                NativeAdListener2.super.onNativeAdLoaded(ad);
                NativeAd nativeAd0 = AdHolder.exitAd;
                // getClass() on container and frame throws NullPointerException if either is null,
                // so a missing view stops the call before populateAdView runs.
                this.container.getClass();
                this.frame.getClass();
                AdHolder.populateAdView(ad, this.activity, this.container, this.frame,
                        NativeAdType.NATIVE_6A);
                break;
            }
            default: {
                NativeAdListener2.super.onNativeAdLoaded(ad);
                NativeAd nativeAd1 = AdHolder.exitAd;

                this.container.getClass();
                this.frame.getClass();
                AdHolder.populateAdView(ad, this.activity, this.container, this.frame,
                        NativeAdType.NATIVE_6A);
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        // On failure the interface default runs first, then the slot is hidden.
        switch (this.mode) {
            case 0:
                NativeAdListener2.super.onAdFailedToLoad(error);
                //noinspection ConstantConditions
                if (this.container != null) this.container.setVisibility(View.GONE);
                break;

            default:
                NativeAdListener2.super.onAdFailedToLoad(error);
                //noinspection ConstantConditions
                if (this.container != null) this.container.setVisibility(View.GONE);
                break;
        }
    }
}
