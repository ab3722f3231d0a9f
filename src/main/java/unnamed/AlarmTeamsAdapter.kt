package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The favourite page's rows: a followed team with its alarm on. Tapping the team opens it, the
 * alarm icon opens the alarm dialog and the remove icon asks to remove the team's alarms.
 */
class AlarmTeamsAdapter : RecyclerView.Adapter<AlarmTeamsAdapter.TeamHolder>() {
    var listener: AlarmCallbacks? = null
    private val teams = ArrayList<AlarmItem>()

    class TeamHolder(val binding: ItemAlarmTeamBinding) : RecyclerView.ViewHolder(binding.root)

    fun setTeams(list: List<AlarmItem>) {
        teams.clear()
        teams.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamHolder =
        TeamHolder(ItemAlarmTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = teams.size

    override fun onBindViewHolder(holder: TeamHolder, position: Int) {
        val team = teams[position]
        holder.binding.teamName.text = team.name
        Glide.with(holder.binding.teamLogo.context).load(team.logo).into(holder.binding.teamLogo)
        holder.binding.root.setOnClickListener {
            listener?.openTeamDetails(team.id, team.logo, team.countryName, team.name, holder.bindingAdapterPosition)
        }
        holder.binding.teamAlarm.setOnClickListener {
            listener?.showAlarmDialog(holder.bindingAdapterPosition, holder.binding.teamName, holder.binding.teamLogo)
        }
        holder.binding.teamRemove.setOnClickListener {
            listener?.confirmRemoveAlarms(holder.bindingAdapterPosition, holder.bindingAdapterPosition)
        }
    }
}
