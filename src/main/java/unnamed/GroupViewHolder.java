package unnamed;

import android.view.View;
import android.widget.TextView;

/** The views of a section header row: its title and the fold arrow. */
public final class GroupViewHolder {
    public TextView title;
    public View indicator;
}
