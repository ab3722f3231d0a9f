package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MutableFloat ratingModel;
    public final Context context;
    public final Dialog dialog;

    public RatingChangeListener(MutableFloat ratingModel, Context context, Dialog dialog) {
        this.ratingModel = ratingModel;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        PreferenceState state = TimeZoneUtils.STATE;
        // The model receives the bar's integer progress, not the float rating. A null bar throws
        // at the check that follows.
        Integer progress = ratingBar != null ? ratingBar.getProgress() : null;
        progress.getClass();
        float ratingProgress = progress.intValue();
        this.ratingModel.value = ratingProgress;
        if (ratingProgress == 0.0f || ratingProgress <= 3.0f) {
            TimeZoneUtils.handleRating(this.context);
        } else {
            TimeZoneUtils.handleRating(this.context);
        }
        CoroutineContext dispatcher = CoroutineDispatchers.DEFAULT;
        // The dialog is handed to a coroutine launched on an IO-dispatcher scope.
        CoroutineLauncher.launch(ScopeFactory.createScope(IoDispatcher.INSTANCE), null, new SwitchSuspendLambda(this.dialog, null, 3), 3);
    }
}
