package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * A league table's rows (TeamItem2): position, logo, name, played, goal difference and points. A
 * tap on a team goes to [listener], else to [onTeamClick].
 */
class SquadAdapter(private val onTeamClick: (Int, TeamItem2) -> Unit) :
    RecyclerView.Adapter<SquadAdapter.Holder>() {

    val tableItems = ArrayList<Any>()
    var listener: IndexedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemFixtureTableTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = tableItems.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val team = tableItems[position] as TeamItem2
        holder.binding.tablePosition.text = team.position.toString()
        holder.binding.tableTeamName.text = team.teamName
        holder.binding.tableMatches.text = team.matches
        holder.binding.tableGoalDifference.text = team.goalDifference
        holder.binding.tablePoints.text = team.points
        Glide.with(holder.binding.tableTeamLogo).load(team.teamLogo).into(holder.binding.tableTeamLogo)
        holder.binding.root.setOnClickListener(DebouncedClickListener(700L) {
            val pos = holder.bindingAdapterPosition
            listener?.onIndexChanged(pos, team) ?: onTeamClick(pos, team)
        })
    }

    class Holder(val binding: ItemFixtureTableTeamBinding) : RecyclerView.ViewHolder(binding.root)
}
