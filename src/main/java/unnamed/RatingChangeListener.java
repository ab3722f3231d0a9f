/*
 * Rating bar listener that stores the bar's integer progress into a shared float reference, opens
 * the store listing, and then launches a coroutine job built with the dialog on a scope created
 * from the IO dispatcher.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Ref;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Ref.FloatRef ratingModel;
    public final Context context;
    public final Dialog dialog;

    public RatingChangeListener(Ref.FloatRef ratingModel, Context context, Dialog dialog) {
        this.ratingModel = ratingModel;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        TimeZoneUtils state = TimeZoneUtils.INSTANCE;
        Integer progress = ratingBar != null ? ratingBar.getProgress() : null;
        // A null rating bar leaves progress null, so this getClass call throws
        // NullPointerException instead of letting the null through.
        progress.getClass();
        // The bar's progress, not the rating argument, is what gets stored; e.g. progress 4 is
        // stored as 4.0f.
        float ratingProgress = progress.intValue();
        this.ratingModel.element = ratingProgress;
        if (ratingProgress == 0.0f || ratingProgress <= 3.0f) {
            TimeZoneUtils.INSTANCE.openStoreListing(this.context);
        } else {
            TimeZoneUtils.INSTANCE.openStoreListing(this.context);
        }
        CoroutineContext dispatcher = AppDispatchers.defaultDispatcher;
        CoroutineLauncher.launch(ScopeFactory.createScope(IoDispatcher.INSTANCE), null, new SwitchSuspendLambda(this.dialog, null, 3), 3);
    }
}
