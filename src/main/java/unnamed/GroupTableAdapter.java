/*
 * RecyclerView adapter that shows one card per group of a group-stage table. Each card holds a
 * normalised group title and a nested list of that group's teams. The groups list starts empty and
 * is replaced from outside. Binding rewrites the title, creates one nested team adapter per view
 * holder the first time it is needed, and on later binds only swaps that adapter's data. View
 * holders are built by inflating the group layout and looking up every required child by ID;
 * creation fails with the resource name of the first child that is missing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.footballlovers2.models.fifa.FifaTableGroup;
import com.soccer.football.livescores.news.R;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class GroupTableAdapter extends RecyclerView.Adapter<GroupTableViewHolder> {
    /**
     * Handed to every nested team adapter, so a team click in any group reaches this one handler.
     */
    public final TeamClickHandler listener;

    /**
     * Reassigned from outside. Assigning it does not notify RecyclerView by itself, so a refresh
     * call has to follow.
     */
    public List groups;

    public GroupTableAdapter(TeamClickHandler teamClickHandler) {
        super();
        // Starting empty makes getItemCount return 0 until real data is assigned.
        List emptyList = CollectionsKt.emptyList();
        this.groups = emptyList;
        this.listener = teamClickHandler;
    }

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    @Override
    public final void onBindViewHolder(GroupTableViewHolder holder, int position) {
        // The list is raw, so an element that is not a FifaTableGroup fails this cast at bind
        // time.
        FifaTableGroup group = (FifaTableGroup) this.groups.get(position);
        ItemGroupBinding itemGroupBinding = holder.binding;
        TextView textView = (TextView) itemGroupBinding.groupName;
        // Trimmed so that the fallback uppercased title carries no padding.
        String rawName = StringsKt.trim(group.getName()).toString();
        // Searches anywhere in the name, ignoring case, for "grp", "grp." or "group", then
        // optional whitespace, then one letter captured as group 1. For example, "Group a" gives
        // "a" and "grp.C" gives "C". The letter need not end a word, so "Groups" gives "S".
        MatchResult groupMatch = new Regex("(?i)(?:grp\\.?|group)\\s*([A-Za-z])").find(rawName, 0);
        if (groupMatch != null) {
            // Locale.ROOT keeps the uppercasing independent of the device language, so "Group a"
            // becomes "GROUP A".
            String groupLetter = ((String) groupMatch.getGroupValues().get(1)).toUpperCase(Locale.ROOT);
            rawName = "GROUP ".concat(groupLetter);
        } else {
            // No group pattern was found, so the whole trimmed name is shown in upper case; for
            // example, "Final round" becomes "FINAL ROUND".
            rawName = rawName.toUpperCase(Locale.ROOT);
        }
        textView.setText(rawName);
        MultiViewTypeAdapter teamsAdapter = holder.teamsAdapter;
        // Created on the first bind of a holder. A recycled holder keeps its adapter, so later
        // binds only swap its list.
        if (teamsAdapter == null) {
            MultiViewTypeAdapter teamsAdapter2 = new MultiViewTypeAdapter(this.listener);
            holder.teamsAdapter = teamsAdapter2;
            ((RecyclerView) itemGroupBinding.teamsRecycler).setAdapter(teamsAdapter2);
            teamsAdapter = teamsAdapter2;
        }
        List teams = group.getTeams();
        // The list is assigned directly and a full refresh follows, so the nested list redraws
        // every row on each bind.
        teamsAdapter.primary = teams;
        teamsAdapter.notifyDataSetChanged();
    }

    @Override
    public final GroupTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View itemView = LogBuilders.inflate(parent, R.layout.item_fifa_world_cup_table_group, parent, false);
        // i holds the ID being looked up, so the error below can name the view that is missing. It
        // is updated before each lookup outside the header row.
        int i = R.id.group_name;
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.group_name, itemView);
        if (textView != null) {
            i = R.id.header_flag_spacer;
            View view = ViewFinder.findChildViewById(R.id.header_flag_spacer, itemView);
            if (view != null) {
                i = R.id.header_qual_spacer;
                View view2 = ViewFinder.findChildViewById(R.id.header_qual_spacer, itemView);
                if (view2 != null) {
                    i = R.id.header_rank;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.header_rank, itemView);
                    if (textView2 != null) {
                        i = R.id.stats_header_row;
                        View statsHeaderRow = ViewFinder.findChildViewById(R.id.stats_header_row, itemView);
                        if (statsHeaderRow != null) {
                            // IDs inside the stats header row are reported against that row
                            int headerId = R.id.header_d;
                            // The seven header TextViews are only checked for presence; none of
                            // them is passed into the binding.
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.header_d, statsHeaderRow);
                            if (textView3 != null) {
                                headerId = R.id.header_gd;
                                TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.header_gd, statsHeaderRow);
                                if (textView4 != null) {
                                    headerId = R.id.header_gd_diff;
                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.header_gd_diff, statsHeaderRow);
                                    if (textView5 != null) {
                                        headerId = R.id.header_l;
                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(R.id.header_l, statsHeaderRow);
                                        if (textView6 != null) {
                                            headerId = R.id.header_pl;
                                            TextView textView7 = (TextView) ViewFinder.findChildViewById(R.id.header_pl, statsHeaderRow);
                                            if (textView7 != null) {
                                                headerId = R.id.header_pts;
                                                TextView textView8 = (TextView) ViewFinder.findChildViewById(R.id.header_pts, statsHeaderRow);
                                                if (textView8 != null) {
                                                    headerId = R.id.header_w;
                                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(R.id.header_w, statsHeaderRow);
                                                    if (textView9 != null) {
                                                        LinearLayout linearLayout = (LinearLayout) statsHeaderRow;
                                                        i = R.id.teams_recycler;
                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.teams_recycler, itemView);
                                                        if (recyclerView != null) {
                                                            // The binding is built from the root, the title,
                                                            // both spacers and the team list.
                                                            return new GroupTableViewHolder(new ItemGroupBinding((ConstraintLayout) itemView, textView, view, view2, recyclerView, 5));
                                                        }
                                                        // Reached only when teams_recycler is missing; at
                                                        // that point i names that ID.
                                                        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
                                                        return null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when any of the seven header views is missing; headerId
                            // names the first one absent.
                            ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(statsHeaderRow.getResources().getResourceName(headerId)));
                            return null;
                        }
                    }
                }
            }
        }
        // Reports the missing view by resource name. Null comes back only if throwNullPointer() returns
        // normally.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
        return null;
    }
}
