package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.footballlovers2.models.fixturesInRange.DataFxInRangeTeam

/**
 * Lists fixtures, one row each: date, the two teams with their badges and the score once the
 * match has one. A row's tap opens that match through [listener]. Without a list of its own it
 * lists the team screen's fixtures (TeamDetailsViewModel of the activity in [context]).
 */
class TeamFixturesAdapter(
    private val context: Context,
    private val listener: MatchClickListener,
    private val items: List<DataFxInRangeTeam>,
) : RecyclerView.Adapter<TeamFixturesAdapter.Holder>() {

    constructor(context: Context, listener: MatchClickListener) : this(
        context,
        listener,
        ViewModelProvider(context as ViewModelStoreOwner)[TeamDetailsViewModel::class.java].fixtures,
    )

    class Holder(val binding: ItemTeamFixtureBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemTeamFixtureBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val fixture = items[position]
        val home = fixture.participants?.find { it.meta.location == "home" }
        val away = fixture.participants?.find { it.meta.location == "away" }
        holder.binding.tvDate.text = fixture.starting_at
        holder.binding.tvHome.text = home?.name
        holder.binding.tvAway.text = away?.name
        holder.binding.tvScore.text = scoreText(fixture)
        Glide.with(context).load(home?.image_path).into(holder.binding.ivHome)
        Glide.with(context).load(away?.image_path).into(holder.binding.ivAway)
        holder.binding.root.setOnClickListener { listener.onMatchClick(fixture.id) }
    }

    companion object {
        /** "2 - 1" once both sides have a score (the API marks a missing one -1), else "vs". */
        fun scoreText(fixture: DataFxInRangeTeam): String {
            val home = fixture.scores?.find { it.score.participant == "home" }?.score?.goals ?: -1
            val away = fixture.scores?.find { it.score.participant == "away" }?.score?.goals ?: -1
            return if (home < 0 || away < 0) "vs" else "$home - $away"
        }
    }
}
