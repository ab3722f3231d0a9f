package unnamed;

import android.widget.ImageView;

/** A league row's views in another version's leagues list: its favourite (follow) icon. */
public final class LeagueItemHolder {
    public ImageView favoriteIcon;
}
