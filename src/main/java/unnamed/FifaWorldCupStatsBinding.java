/*
 * Holds the stats tab's four views; the constructor only stores them in final fields, fixed once
 * made.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/** The stats tab's views (layout fragment_fifa_world_cup_stats), bound by FifaWorldCupStatsFragment. */
public final class FifaWorldCupStatsBinding {
    public final TextView statsPlaceholder;
    public final ConstraintLayout root;
    public final RecyclerView statsRecycler;
    public final ShimmerFrameLayout statsLoading;

    /**
     * Each parameter has a distinct view type, so passing them in the wrong order fails to
     * compile.
     */
    public FifaWorldCupStatsBinding(TextView statsPlaceholder, ConstraintLayout root, RecyclerView statsRecycler, ShimmerFrameLayout statsLoading) {
        this.statsPlaceholder = statsPlaceholder;
        this.root = root;
        this.statsRecycler = statsRecycler;
        this.statsLoading = statsLoading;
    }
}
