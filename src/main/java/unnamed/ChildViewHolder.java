package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The views of a fixture row, kept on the row's tag so a recycled row skips the lookups. */
public final class ChildViewHolder {
    public TextView statusText;
    public CardView statusCard;
    public ImageView homeLogo;
    public ImageView awayLogo;
    public TextView homeName;
    public TextView awayName;
    public TextView homeScore;
    public TextView awayScore;
    public TextView alarmText;
    public ImageView alarmIcon;
    public View clickArea;
}
