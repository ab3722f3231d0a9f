/*
 * Holds the views of a match item so callers reach them through fields instead of looking them up.
 * Two constructors fill the same fields from two different layouts.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class MatchViewHolder {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView status;
    public final TextView score;
    public final ImageView logo;
    public final TextView time;
    /**
     * Card and containers are typed as general View and ViewGroup so either layout's widgets fit.
     */
    public final View matchCard;
    public final ViewGroup roundsContainer;
    public final ViewGroup scoreContainer;
    public final View detailsView;

    /**
     * Used for the layout built from ConstraintLayouts, whose details view is a TextView.
     */
    public MatchViewHolder(ConstraintLayout root, ConstraintLayout matchCard, ConstraintLayout roundsContainer,
            ConstraintLayout scoreContainer, TextView title, ImageView logo, TextView score, TextView status,
            TextView time, TextView detailsView) {
        this.root = root;
        this.matchCard = matchCard;
        this.roundsContainer = roundsContainer;
        this.scoreContainer = scoreContainer;
        this.title = title;
        this.logo = logo;
        this.score = score;
        this.status = status;
        this.time = time;
        this.detailsView = detailsView;
    }

    /**
     * Used for the layout whose card is an ImageButton, with a NestedScrollView for rounds and
     * LinearLayouts for score and details.
     */
    public MatchViewHolder(ConstraintLayout layout, TextView title, ImageButton matchCard, TextView score, TextView status, ConstraintLayout root,
            NestedScrollView roundsContainer, LinearLayout scoreContainer,
            LinearLayout detailsView, ImageView logo, TextView time) {
        this.title = title;
        this.matchCard = matchCard;
        this.score = score;
        this.status = status;
        this.root = root;
        this.roundsContainer = roundsContainer;
        this.scoreContainer = scoreContainer;
        this.detailsView = detailsView;
        this.logo = logo;
        this.time = time;
    }
}
