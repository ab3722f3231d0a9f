/*
 * Plain holder for one card's views: title, date and status text views, an icon, a badge image and
 * the root view, with no behavior of its own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class CardViewHolder {
    public TextView titleView;
    public TextView dateView;
    public TextView statusView;
    public ImageView iconView;
    public ImageFilterView badgeView;
    public View rootView;
}
