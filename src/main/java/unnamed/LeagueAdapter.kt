/*
 * Binds a fixed list of leagues to follow rows. Whether a league is followed is never stored here:
 * every bind and every tap reads the activity view model's "Following" list again, so the icons
 * track that list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.footballlovers2.ui.following.SeeAllLeaguesActivity
import com.soccer.football.livescores.news.R

/**
 * The rows of See all leagues: each league's logo, name and follow icon. The icon shows whether
 * the league is among the followed ones; a tap follows or unfollows it through [activity].
 */
class LeagueAdapter(
    var activity: SeeAllLeaguesActivity,
    private val leagues: List<LeagueRequestState>
) : RecyclerView.Adapter<LeagueAdapter.Holder>() {

    class Holder(val binding: ItemFollowingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemFollowingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = leagues.size

    /**
     * Leagues are matched by id only. A missing "Following" entry counts as not followed.
     */
    private fun isFollowed(league: LeagueRequestState): Boolean =
        activity.followingViewModel.scores["Following"]?.any { it.id == league.id } == true

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val league = leagues[position]
        holder.binding.followingName.text = league.name
        Glide.with(holder.itemView.context).load(league.logo).into(holder.binding.followingLogo)
        holder.binding.followIcon.setImageResource(if (isFollowed(league)) R.drawable.following_2 else R.drawable.following_1)
        holder.binding.followIcon.setOnClickListener { view ->
            val action = if (isFollowed(league)) FollowAction.UNFOLLOW else FollowAction.FOLLOW
            activity.toggleLeagueFollow(league, action, view)
            // Every row is rebound, so each icon reads the "Following" list again.
            notifyDataSetChanged()
        }
    }
}
