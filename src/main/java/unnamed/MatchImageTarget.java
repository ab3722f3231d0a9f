/*
 * Glide target that shows a loaded drawable in MatchActivity's image view. Glide asks getSize
 * first, and the target answers with the original image size; onResourceReady then displays the
 * result and starts it if it animates.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.example.footballlovers2.activities.MatchActivity;

public final class MatchImageTarget extends BaseTarget {
    public final MatchActivity activity;

    public MatchImageTarget(MatchActivity matchActivity) {
        this.activity = matchActivity;
    }

    @Override
    public final void getSize(SizeReadyCallback sizeCallback) {
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, which the check accepts, so the callback is
        // told to load at the source dimensions without scaling.
        if (Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            sizeCallback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return;
        }
        Assertions.fail("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        this.activity.getBinding().image.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    /**
     * There is nothing to remove, because getSize answers at once and keeps no callback.
     */
    @Override
    public final void removeCallback(SizeReadyCallback sizeCallback) {
    }
}
