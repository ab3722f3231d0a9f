/*
 * Holds the views of the World Cup overview page as final fields, each set once by the
 * constructor. FifaWorldCupOverviewFragment reaches them through getBinding(), and a PostedTask
 * fills bracketView with bracket ties.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.example.footballlovers2.ui.fifa_world_cup_detail.overview.SpinnerBracketView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** The overview page's views (layout fragment_fifa_world_cup_overview), bound by DispatchingFunction0 kind 16. */
public final class OverviewBinding {
    public final ConstraintLayout root;
    public final TextView emptyState;
    public final CircularProgressIndicator loader;
    public final NestedScrollView content;
    public final SpinnerBracketView bracketView;
    /**
     * The four count tiles share the ItemOverviewCountBinding type, one tile each for cities,
     * groups, matches and teams. Each tile's own views are reached through its binding.
     */
    public final ItemOverviewCountBinding citiesStat;
    public final ItemOverviewCountBinding groupsStat;
    public final ItemOverviewCountBinding matchesStat;
    public final ItemOverviewCountBinding teamsStat;
    public final LinearLayout topStatsContainer;
    public final LinearLayout topStatsSection;

    /**
     * Arguments are stored in the order given. Because the four tile bindings share one type, two
     * of them swapped at the call site would land in the wrong tiles without any error.
     */
    public OverviewBinding(ConstraintLayout root, TextView emptyState, CircularProgressIndicator loader, NestedScrollView content, SpinnerBracketView bracketView, ItemOverviewCountBinding citiesStat, ItemOverviewCountBinding groupsStat, ItemOverviewCountBinding matchesStat, ItemOverviewCountBinding teamsStat, LinearLayout topStatsContainer, LinearLayout topStatsSection) {
        this.root = root;
        this.emptyState = emptyState;
        this.loader = loader;
        this.content = content;
        this.bracketView = bracketView;
        this.citiesStat = citiesStat;
        this.groupsStat = groupsStat;
        this.matchesStat = matchesStat;
        this.teamsStat = teamsStat;
        this.topStatsContainer = topStatsContainer;
        this.topStatsSection = topStatsSection;
    }
}
