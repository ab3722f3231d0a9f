/*
 * Wraps an interstitial callback so that the activity it holds is closed whenever the ad is
 * dismissed or finished. The variant field picks a branch in each handler. In onDismissed, every
 * variant except 3 first runs the interface's default onDismissed and then finishes the activity.
 * In onFinished, every variant only finishes the activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class ActivityFinisher implements InterstitialCallback {
    /**
     * Branch selector read by both handlers; only the value 3 changes behaviour, and only in
     * onDismissed.
     */
    public final int variant;
    public final FragmentActivity activity;

    public ActivityFinisher(FragmentActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        switch (this.variant) {
            case 0:
                InterstitialCallback.super.onDismissed();
                this.activity.finish();
                return;
            case 1:
                InterstitialCallback.super.onDismissed();
                this.activity.finish();
                return;
            case 2:
                InterstitialCallback.super.onDismissed();
                this.activity.finish();
                return;
            // Variant 3 skips the inherited default dismissal handling and goes straight to
            // finishing the activity.
            case 3:
                this.activity.finish();
                return;
            case 4:
                InterstitialCallback.super.onDismissed();
                this.activity.finish();
                return;
            default:
                InterstitialCallback.super.onDismissed();
                this.activity.finish();
                return;
        }
    }

    @Override
    public final void onFinished() {
        // Every branch does the same thing, so the variant has no effect in this handler.
        switch (this.variant) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.finish();
                return;
            case 2:
                this.activity.finish();
                return;
            case 3:
                this.activity.finish();
                return;
            case 4:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
