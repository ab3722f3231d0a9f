/*
 * Inflates a highlight list item and checks that every required child view exists before returning
 * a binding. The binding keeps only the root, image and two texts. It returns null, after logging
 * the name of the missing view, if any lookup fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soccer.football.livescores.news.R;

public final class HighlightsItemBinding {
    /**
     * inflate sets this to the same ConstraintLayout as root.
     */
    public final ConstraintLayout contentLayout;
    public final ImageFilterView highlightImage;

    public final TextView descriptionView;
    public final TextView titleView;
    public final ConstraintLayout root;

    public HighlightsItemBinding(ConstraintLayout root, ConstraintLayout contentLayout, ImageFilterView highlightImage, TextView descriptionView, TextView titleView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.highlightImage = highlightImage;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    public static HighlightsItemBinding inflate(
            LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot set to false, viewGroup only supplies layout parameters; the view is
        // not added to it here.
        View root =
                layoutInflater.inflate(R.layout.highlights_rv_item, viewGroup, false);
        // id always holds the view currently being looked up, so the log after the chain names the
        // first missing one. For example, a missing tv_title reports tv_title.
        int id = R.id.cd;
        CardView cardView = (CardView) ViewFinder.findChildViewById(R.id.cd, root);
        if (cardView != null) {
            // The layout's root must itself be a ConstraintLayout, or this cast throws.
            ConstraintLayout constraintLayout = (ConstraintLayout) root;
            id = R.id.iv_highlight;
            ImageFilterView highlightImage =
                    (ImageFilterView) ViewFinder.findChildViewById(R.id.iv_highlight, root);
            if (highlightImage != null) {
                id = R.id.iv_youtube;
                // The YouTube icon, the card and the type text must exist, but they are not kept
                // in the binding.
                ImageView youTubeImageView = (ImageView) ViewFinder.findChildViewById(R.id.iv_youtube, root);
                if (youTubeImageView != null) {
                    id = R.id.tv_description;
                    TextView descTextView = (TextView) ViewFinder.findChildViewById(R.id.tv_description, root);
                    if (descTextView != null) {
                        id = R.id.tv_title;
                        TextView titleTextView = (TextView) ViewFinder.findChildViewById(R.id.tv_title, root);
                        if (titleTextView != null) {
                            id = R.id.tv_type;
                            TextView typeTextView = (TextView) ViewFinder.findChildViewById(R.id.tv_type, root);
                            if (typeTextView != null) {
                                // The root is passed twice, once as root and once as
                                // contentLayout.
                                return new HighlightsItemBinding(constraintLayout, constraintLayout, highlightImage, descTextView, titleTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The error is logged and null is returned, so
        // callers must handle a null binding.
        ErrorLogger.log("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Sets the same fields as the first constructor, with the image and content layout in swapped
     * parameter order. Their different types let the compiler tell the two constructors apart.
     */
    public HighlightsItemBinding(ConstraintLayout root, ImageFilterView highlightImage, ConstraintLayout contentLayout, TextView descriptionView, TextView titleView) {
        this.root = root;
        this.highlightImage = highlightImage;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
}
