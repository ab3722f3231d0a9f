/*
 * Serves a title-keyed map of team rows to an expandable list, with no caching of rows.
 * getGroupView and getChildView inflate a new row on each call and ignore convertView. A row shows
 * as followed when the "Following" list holds its id. Follow taps go to the fragment in
 * lastBinding, and the list then redraws. The class also builds alarm rows from team fixtures.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.TeamFixture
import com.soccer.football.livescores.news.R

/**
 * The teams page's list: a group per title (the followed teams, then all teams), each team with
 * its logo, name and follow icon. The icon follows or unfollows the team through [lastBinding]; a
 * tap on the team opens its team screen.
 */
class FixturesExpandableAdapter(
    private val activity: FragmentActivity,
    val groups: List<String>,
    private val children: Map<String, MutableList<AlarmItem>>,
    private val kind: Int
) : BaseExpandableListAdapter() {

    /**
     * Stays null until the owner assigns it; FollowingTextWatcher sets it to the teams fragment.
     * While it is null, a follow tap only redraws the list.
     */
    @JvmField var lastBinding: FollowingTeamsFragment? = null

    /** The activity and the app database's store, under the names the alarm flow and its toasts read them by. */
    @JvmField val context: FragmentActivity = activity
    /**
     * Looks up the database singleton on each read rather than holding it.
     */
    val fixtureDao: AppDataStore get() = DatabaseApp.getInstance(activity).getDao()

    override fun getGroupCount(): Int = groups.size

    /**
     * A title with no entry in children counts as an empty group, so the list never asks for its
     * children.
     */
    override fun getChildrenCount(groupPosition: Int): Int = children[groups[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = groups[groupPosition]

    /**
     * The `!!` relies on the list asking only for positions that getChildrenCount reported, which
     * is 0 for a title without a list.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): AlarmItem =
        children[groups[groupPosition]]!![childPosition]

    /**
     * Child ids are positions within their group, so different groups reuse the same ids;
     * hasStableIds returning false keeps the list from relying on them.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = ItemFollowingGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.groupTitle.text = groups[groupPosition]
        return binding.root
    }

    /**
     * Matches by id against this adapter's own "Following" list, so a team in "All Teams" shows as
     * followed when its id is there. When search filtered that list, a followed team the text
     * excludes shows as unfollowed.
     */
    private fun isFollowed(item: AlarmItem): Boolean = children["Following"]?.any { it.id == item.id } == true

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = ItemFollowingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val item = getChild(groupPosition, childPosition)
        binding.followingName.text = item.name
        Glide.with(activity).load(item.logo).into(binding.followingLogo)
        binding.followIcon.setImageResource(if (isFollowed(item)) R.drawable.following_2 else R.drawable.following_1)
        // The action is worked out again at tap time, not at bind time. After updateFollowState,
        // notifyDataSetChanged redraws each icon from isFollowed.
        binding.followIcon.setOnClickListener { view ->
            lastBinding?.updateFollowState(item, if (isFollowed(item)) FollowAction.UNFOLLOW else FollowAction.FOLLOW, view)
            notifyDataSetChanged()
        }
        binding.root.setOnClickListener {
            val intent = Intent(activity, TeamDetailsActivity::class.java)
            intent.putExtra("teamId", item.id)
            intent.putExtra("teamName", item.name.toString())
            intent.putExtra("teamLogo", item.logo.toString())
            // Sends -1 when the team has no country id.
            intent.putExtra("teamCountryName", item.countryId ?: -1)
            activity.startActivity(intent)
        }
        return binding.root
    }

    /** A team fixture's alarm row, built as FixtureExpandableAdapter.createFixtureItem builds a fixture's. */
    fun createFixtureItemTeam(source: TeamFixture, isBanner: Boolean): FixtureItem {
        // The title reads "Home v Away at 18:30" for those names and start time. timeStamp fills
        // two slots, and the last value is 0.
        return FixtureItem(
            source.id.toInt(),
            null,
            "${source.localTeamName} v ${source.visitorTeamName} at ${source.startTime}",
            source.timeStamp,
            source.localTeamId,
            source.visitorTeamId,
            source.localTeamLogo,
            source.visitorTeamLogo,
            source.localTeamName,
            source.visitorTeamName,
            source.timeStamp,
            isBanner,
            0
        )
    }
}
