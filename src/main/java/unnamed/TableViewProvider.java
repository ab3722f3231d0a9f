/*
 * Factory chosen by kind: kind 0 inflates the table layout and binds its three required child
 * views into a ScreenBinding, and any other kind creates a GroupTableAdapter whose click handler
 * is bound to the fragment's onTeamClicked method. Each invoke call creates new objects and caches
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.soccer.football.livescores.news.R;

import kotlin.jvm.functions.Function0;

public final class TableViewProvider implements Function0 {
    public final int kind;
    public final TeamsFragment fragment;

    public TableViewProvider(TeamsFragment teamsFragment, int i) {
        this.kind = i;
        this.fragment = teamsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        TeamsFragment teamsFragment = this.fragment;
        switch (i) {
            case 0:
                View inflate = teamsFragment.getLayoutInflater().inflate(R.layout.fragment_fifa_world_cup_table, null, false);
                int i2 = R.id.groups_recycler;
                // i2 always holds the ID being checked, so when a lookup returns null the message
                // below names the first missing view.
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.groups_recycler, inflate);
                if (recyclerView != null) {
                    i2 = R.id.table_loading;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.table_loading, inflate);
                    if (shimmerFrameLayout != null) {
                        i2 = R.id.table_placeholder;
                        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.table_placeholder, inflate);
                        if (textView != null) {
                            return new ScreenBinding(textView, (ConstraintLayout) inflate, recyclerView, shimmerFrameLayout);
                        }
                    }
                }
                // The missing view's resource name goes into the message passed to ThrowHelper; if
                // that call returns, invoke yields null.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                return null;
            default:
                return new GroupTableAdapter(new TeamClickHandler(1, teamsFragment, TeamsFragment.class, "onTeamClicked", "onTeamClicked(Lcom/example/footballlovers2/models/fifa/FifaTableTeam;)V", 0, 0));
        }
    }
}
