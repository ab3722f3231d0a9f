/*
 * Holds the four views of a list screen: a root container, a recycler view, a shimmer loading
 * layout and an empty-state text.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ScreenBinding {
    public final ConstraintLayout container;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The text view comes first in the constructor, so callers must pass arguments in this order.
     */
    public ScreenBinding(TextView textView, ConstraintLayout constraintLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayout) {
        this.container = constraintLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerFrameLayout;
        this.emptyText = textView;
    }
}
