package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.footballlovers2.activities.PlayerDetailsActivity
import com.example.footballlovers2.models.Squad
import com.example.footballlovers2.ui.teamdetails.TeamSquadFragment

/**
 * The squad tab's list: the players of [items] grouped by position (goalkeepers, defenders,
 * midfielders, forwards, then any other position), each group under its name. A player's tap opens
 * PlayerDetailsActivity with that player as "squad_data".
 */
class SquadListAdapter(val fragment: TeamSquadFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Squad> = ArrayList()

    private var rows: List<Any> = emptyList()

    override fun getItemCount(): Int {
        rows = squadRows(items)
        return rows.size
    }

    override fun getItemViewType(position: Int): Int = if (rows[position] is Squad) TYPE_PLAYER else TYPE_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_PLAYER) {
            PlayerHolder(ItemSquadPlayerBinding.inflate(inflater, parent, false))
        } else {
            PositionHolder(ItemTableGroupBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        if (holder is PlayerHolder && row is Squad) {
            holder.binding.tvNumber.text = row.jerseyNumbe?.toString() ?: "-"
            holder.binding.tvPlayerName.text = row.playerName
            holder.binding.tvCountry.text = row.country
            Glide.with(holder.binding.ivPlayer).load(row.playerLogo).into(holder.binding.ivPlayer)
            holder.binding.root.setOnClickListener {
                val activity = fragment.activity ?: return@setOnClickListener
                activity.startActivity(Intent(activity, PlayerDetailsActivity::class.java).putExtra("squad_data", row))
            }
        } else if (holder is PositionHolder) {
            holder.binding.tvGroupName.text = row as String
        }
    }

    class PlayerHolder(val binding: ItemSquadPlayerBinding) : RecyclerView.ViewHolder(binding.root)

    class PositionHolder(val binding: ItemTableGroupBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_POSITION = 0
        private const val TYPE_PLAYER = 1
        private val POSITION_ORDER = listOf("Goalkeepers", "Defenders", "Midfielders", "Forwards")

        /**
         * The list's rows: each position's name (String) followed by its players (Squad) by shirt
         * number, players without a number last. Positions come in POSITION_ORDER, any other in name
         * order after them; players without a position go under "-".
         */
        fun squadRows(players: List<Squad>): List<Any> {
            val byPosition = players.groupBy { it.position?.takeIf { p -> p.isNotBlank() && p != "null" } ?: "-" }
            val positions = byPosition.keys.sortedWith(
                compareBy<String> { POSITION_ORDER.indexOf(it).let { i -> if (i < 0) POSITION_ORDER.size else i } }.thenBy { it }
            )
            return positions.flatMap { position ->
                listOf<Any>(position) + byPosition.getValue(position)
                    .sortedWith(compareBy<Squad> { it.jerseyNumbe ?: Int.MAX_VALUE }.thenBy { it.playerName })
            }
        }
    }
}
