package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.footballlovers2.models.tableresponse.StandingsResponse
import com.soccer.football.livescores.news.R

/**
 * The league table's adapter: the teams in table order, split into one table per group (each
 * under its group's name) when the league has groups. A failed load leaves one message row. A
 * team's tap goes to [listener].
 */
class AdapterFactory : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: IndexedListener? = null

    /** Group names (String) and teams (TeamItem2), in display order. */
    val rows = ArrayList<Any>()

    fun loadTableData(response: StandingsResponse) {
        rows.clear()
        rows.addAll(tableRows(response))
    }

    fun loadTableError() {
        rows.clear()
        rows.add(ERROR_ROW)
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position] is TeamItem2) TYPE_TEAM else TYPE_TITLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TEAM) {
            TeamHolder(ItemTableTeamBinding.inflate(inflater, parent, false))
        } else {
            TitleHolder(ItemTableGroupBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        if (holder is TeamHolder && row is TeamItem2) {
            holder.binding.tvPosition.text = row.position.toString()
            holder.binding.tvTeamName.text = row.teamName
            holder.binding.tvMatches.text = row.matches
            holder.binding.tvGoalDifference.text = row.goalDifference
            holder.binding.tvPoints.text = row.points
            Glide.with(holder.binding.ivTeamLogo).load(row.teamLogo).into(holder.binding.ivTeamLogo)
            holder.binding.root.setOnClickListener { listener?.onIndexChanged(holder.bindingAdapterPosition, row) }
        } else if (holder is TitleHolder) {
            holder.binding.tvGroupName.text =
                if (row === ERROR_ROW) holder.binding.root.context.getString(R.string.something_went_wrong) else row as String
        }
    }

    class TeamHolder(val binding: ItemTableTeamBinding) : RecyclerView.ViewHolder(binding.root)

    class TitleHolder(val binding: ItemTableGroupBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_TEAM = 1
        private val ERROR_ROW = Any()

        /**
         * The table's rows. Teams are ordered by their position; a league with more than one group
         * gets each group's name followed by its teams, groups in name order. A team's matches and
         * goal difference come from its OVERALL_MATCHES and OVERALL_GOAL_DIFFERENCE details ("-"
         * when it has none).
         */
        fun tableRows(response: StandingsResponse): List<Any> {
            val teams = response.data.map { item ->
                var matches = "-"
                var goalDifference = "-"
                item.details?.forEach {
                    if (it.type?.developer_name.toString().contains("OVERALL_MATCHES")) matches = "${it.value}"
                    if (it.type?.developer_name.toString().contains("OVERALL_GOAL_DIFFERENCE")) goalDifference = "${it.value}"
                }
                TeamItem2(
                    "${item.group?.name}",
                    item.position ?: -1,
                    "${item.stage?.name}",
                    item.participant?.id ?: -1,
                    "${item.participant?.name}",
                    "${item.participant?.image_path}",
                    matches,
                    goalDifference,
                    "${item.points}",
                )
            }.sortedBy { it.position }
            val groups = teams.groupBy { it.groupName }
            if (groups.size <= 1) return teams
            return groups.keys.sorted().flatMap { listOf<Any>(it) + groups.getValue(it) }
        }
    }
}
