/*
 * Backs an expandable list of two groups whose titles key the child lists in children. submitData
 * replaces both groups at once. Each row reads the "Following" list on bind and on tap to choose
 * its icon and action. Taps on See all, the follow icon and the row go to followingFragment, which
 * must be set before any of these fire or the taps do nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.bumptech.glide.Glide
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.SeeAllEnums
import com.soccer.football.livescores.news.R

/**
 * The leagues page's list: the followed leagues, then the top leagues, each group with "See all".
 * A league's follow icon follows or unfollows it through [followingFragment]; a tap on the league
 * asks it to open the league.
 */
class LeagueRepository : BaseExpandableListAdapter() {

    /**
     * dao reads this with !!, so it throws if it is read before the fragment is set.
     */
    @JvmField var followingFragment: LeagueFollowingFragment? = null

    /** The app database's store, as FixturesExpandableAdapter.fixtureDao is the teams list's. */
    val dao: AppDataStore get() = DatabaseApp.getInstance(followingFragment!!.requireContext()).getDao()

    val groups: MutableList<String> = ArrayList()
    /**
     * Keyed by group title. Only the "Following" and "Top Leagues" entries are ever shown, and
     * other keys passed to submitData are ignored.
     */
    @JvmField val children: HashMap<String, MutableList<LeagueRequestState>> = HashMap()

    /** Shows the league lists by title: "Following" and "Top Leagues". */
    fun submitData(scores: Map<String, MutableList<LeagueRequestState>>) {
        groups.clear()
        // The group order is fixed. A title missing from scores still shows as a group with zero
        // children.
        groups.addAll(listOf("Following", "Top Leagues"))
        children.clear()
        children.putAll(scores)
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = groups.size

    /**
     * A title with no entry counts as 0 children, so getChild is never asked for one.
     */
    override fun getChildrenCount(groupPosition: Int): Int = children[groups[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): LeagueRequestState =
        children[groups[groupPosition]]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Ids are plain positions, which is why hasStableIds reports false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call, so each listener captures the current
        // groupPosition.
        val binding = ItemFollowingGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.groupTitle.text = groups[groupPosition]
        binding.groupSeeAll.visibility = View.VISIBLE
        // The first group opens the followed leagues, any other the top leagues.
        binding.groupSeeAll.setOnClickListener {
            followingFragment?.openSeeAll(if (groupPosition == 0) SeeAllEnums.FOLLOWING else SeeAllEnums.TOP_LEAGUES)
        }
        return binding.root
    }

    /**
     * Only the "Following" group is checked, by id, so a top league already followed shows the
     * followed icon too.
     */
    private fun isFollowed(league: LeagueRequestState): Boolean = children["Following"]?.any { it.id == league.id } == true

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = ItemFollowingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val league = getChild(groupPosition, childPosition)
        binding.followingName.text = league.name
        Glide.with(parent.context).load(league.logo).into(binding.followingLogo)
        binding.followIcon.setImageResource(if (isFollowed(league)) R.drawable.following_2 else R.drawable.following_1)
        binding.followIcon.setOnClickListener { view ->
            followingFragment?.onTeamClicked(league, if (isFollowed(league)) FollowAction.UNFOLLOW else FollowAction.FOLLOW, view)
            notifyDataSetChanged()
        }
        binding.root.setOnClickListener {
            // Missing values become -1. For example, a null countryId gives -1, a type of "5"
            // gives 5, and a type of "abc" gives -1.
            followingFragment?.onLeagueClicked(league.id, league.logo.toString(), league.countryId ?: -1, league.name.toString(), league.type?.toIntOrNull() ?: -1, league.seasonId)
        }
        return binding.root
    }
}
