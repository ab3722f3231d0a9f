/*
 * Feeds an ExpandableListView from a list of date keys and a map from each date to one
 * TeamFixture. Each group shows a date, and its child count is 1 when the map has that date and 0
 * otherwise. The child row is built from the fixture's string fields. Taps go to whatever fragment
 * lastBinding holds when the tap happens.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.example.footballlovers2.models.TeamFixture
import com.example.footballlovers2.ui.teamdetails.TeamFixtureFragment

/**
 * A team's fixtures by date: a group per date, under it that date's fixture (teams, badges and
 * score). A tap on the fixture opens it through [lastBinding].
 */
class TeamFixturesExpandableAdapter(
    private val activity: FragmentActivity,
    val groups: List<String>,
    private val children: Map<String, TeamFixture>,
    private val kind: Int
) : BaseExpandableListAdapter() {

    /**
     * This is read when a row is tapped, not when it is built, so setting it after the list is
     * drawn still routes taps. While it is null, taps do nothing.
     */
    @JvmField var lastBinding: TeamFixtureFragment? = null

    override fun getGroupCount(): Int = groups.size

    /**
     * A date without a map entry gets no child row, and getChild's !! relies on the date being
     * present.
     */
    override fun getChildrenCount(groupPosition: Int): Int = if (children.containsKey(groups[groupPosition])) 1 else 0

    override fun getGroup(groupPosition: Int): Any = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): TeamFixture = children[groups[groupPosition]]!!

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = ItemFollowingGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.groupTitle.text = groups[groupPosition]
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = ItemTeamFixtureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val fixture = getChild(groupPosition, childPosition)
        binding.tvDate.text = fixture.startTime
        binding.tvHome.text = fixture.localTeamName
        binding.tvAway.text = fixture.visitorTeamName
        // A score shows only when both strings are non-empty: "2" and "1" give "2 - 1", while an
        // empty side gives "vs".
        binding.tvScore.text =
            if (fixture.localTeamScore.isEmpty() || fixture.visitorTeamScore.isEmpty()) "vs"
            else "${fixture.localTeamScore} - ${fixture.visitorTeamScore}"
        Glide.with(activity).load(fixture.localTeamLogo).into(binding.ivHome)
        Glide.with(activity).load(fixture.visitorTeamLogo).into(binding.ivAway)
        binding.root.setOnClickListener { lastBinding?.onMatchClick(fixture.id.toInt()) }
        return binding.root
    }
}
