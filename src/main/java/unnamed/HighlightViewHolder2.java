/*
 * A plain mutable holder for one highlight row's views (title, description, image, duration and
 * icon) plus a selected flag; it has no behavior.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class HighlightViewHolder2 {

  public View itemView;
  public TextView titleView;
  public TextView descriptionView;
  public ImageFilterView highlightImage;
  public TextView durationView;
  public ImageView youtubeIcon;
  public boolean selected;
}
