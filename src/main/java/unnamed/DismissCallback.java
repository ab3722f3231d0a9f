package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * When the inter backfill dialog of [activity] is dismissed, the ad no longer shows and the
 * caller's callback continues its flow.
 */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public final Function0<?> callback;

    public DismissCallback(Activity activity, Function0<?> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ViewFinder.isAdShowing = false;
        callback.invoke();
    }
}
