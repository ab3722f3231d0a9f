/*
 * Lazily produces one value per instance, picked by kind. Kinds 0 to 2 inflate a team screen
 * layout from the target activity or fragment and bind it into a view binding. Kinds 3 to 11, and
 * every other kind, cast target to a fixed type and return the result of a static call on it. kind
 * and target must therefore be created as a matching pair, or invoke throws ClassCastException. A
 * binding failure is passed to ErrorLogger.log and the call returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.footballlovers2.activities.TeamDetailsActivity;
import com.example.footballlovers2.ui.teamdetails.TeamFixtureFragment;
import com.example.footballlovers2.ui.teamdetails.TeamTableFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.inmobi.media.S2;
import com.inmobi.media.V5;
import com.inmobi.media.Wm;
import com.soccer.football.livescores.news.R;

import kotlin.jvm.functions.Function0;

public final class BindingFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 11 goes to the default branch.
     */
    public final int kind;

    /**
     * Object the chosen branch casts and reads; the type it must have depends on kind.
     */
    public final Object target;

    public BindingFactory(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        View rootView;
        ConstraintLayout layoutRoot;
        // Stays null on every failure path, so null is what callers get when a layout could not be
        // bound.
        Object activityBinding = null;
        switch (this.kind) {
            case 0:
                    Activity mContext = (TeamDetailsActivity) target;
                    int mode = TeamDetailsActivity.NO_VALUE;
                    LayoutInflater inflater = mContext.getLayoutInflater();
                    // Inflated with no parent and attachToRoot false, so the view is detached and
                    // the binding's root is the layout's own top view.
                    View view = inflater.inflate(R.layout.activity_team_details, null, false);
                    if (view != null) {
                            // The layout's top view must be a ConstraintLayout; any other root
                            // type throws ClassCastException here.
                            layoutRoot = (ConstraintLayout) view;
                            activityBinding = ActivityTeamDetailsBinding.bind(layoutRoot);
                    } else {
                            ErrorLogger.log("rootView");
                    }
                    return activityBinding;
            case 1:
                    rootView = ((TeamFixtureFragment) target).getLayoutInflater().inflate(R.layout.fragment_team_fixure, null, false);
                    // id of the view checked last, reported when it is missing
                    int num = R.id.team_fixture_placeholder;
                    // The three children are looked up in a fixed order and the first missing one
                    // ends the chain; num is set to each id just before its lookup, so it always
                    // names the view that failed.
                    TextView placeholder = (TextView) ViewFinder.findChildViewById(R.id.team_fixture_placeholder, rootView);
                    if (placeholder != null) {
                            num = R.id.teams_expandable_list;
                            ExpandableListView teams_expandable_list = (ExpandableListView) ViewFinder.findChildViewById(R.id.teams_expandable_list, rootView);
                            if (teams_expandable_list != null) {
                                    num = R.id.teams_fixtures_loading;
                                    ShimmerFrameLayout teams_fixtures_loading = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.teams_fixtures_loading, rootView);
                                    if (teams_fixtures_loading != null) {
                                            // Reached only when all three required children exist.
                                            return FragmentTeamFixureBinding.bind(rootView);
                                    }
                            }
                    }
                    // Example: if the placeholder is found but teams_expandable_list is absent,
                    // num is left at teams_expandable_list, so the logged message carries that
                    // id's full resource name.
                    String viewName = rootView.getResources().getResourceName(num);
                    StringBuilder message = new StringBuilder();
                    message.append("Missing required view with ID: ");
                    message.append(viewName);
                    ErrorLogger.log(message.toString());
                    return activityBinding;
            case 2:
                    rootView = ((TeamTableFragment) target).getLayoutInflater().inflate(R.layout.fragment_team_table, null, false);
                    if (rootView != null) {
                            activityBinding = FragmentTeamTableBinding.bind(rootView);
                    } else {
                            ErrorLogger.log("rootView");
                    }
                    return activityBinding;
            // From here on each branch only casts target and delegates, so the cast type must
            // match what the creator passed as target.
            case 3:
                    activityBinding = V5.a((V5) target);
                    return activityBinding;
            case 4:
                    activityBinding = Wm.a((Wm) target);
                    return activityBinding;
            case 5:
                    activityBinding = com.inmobi.media.a2.e((com.inmobi.media.a2) target);
                    return activityBinding;
            case 6:
                    activityBinding = com.inmobi.media.bb.a((com.inmobi.media.bb) target);
                    return activityBinding;
            case 7:
                    activityBinding = com.inmobi.media.d.b((Function0) target);
                    return activityBinding;
            case 8:
                    activityBinding = com.inmobi.media.fd.a((com.inmobi.media.fd) target);
                    return activityBinding;
            case 9:
                    activityBinding = com.inmobi.media.i3.b((S2) target);
                    return activityBinding;
            case 10:
                    activityBinding = com.inmobi.media.ja.d((com.inmobi.media.ja) target);
                    return activityBinding;
            case 11:
                    // Kind 11 accepts any Context as target.
                    activityBinding = com.inmobi.media.q.a((Context) target);
                    return activityBinding;
            // Any kind not listed above, including negative values, lands here and expects a y2
            // target.
            default:
                    activityBinding = com.inmobi.media.y2.a((com.inmobi.media.y2) target);
                    return activityBinding;
        }
    }
}
