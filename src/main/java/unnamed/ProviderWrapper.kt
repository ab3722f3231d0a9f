/*
 * Binds substitute players to RecyclerView rows: the item count is the size of the public players
 * list, and each bound row shows that player's number and name and passes a tap on the row to the
 * listener with that same player.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.models.fixturesResponseNew.SubstitutePlayers

/** A team's substitutes on the line-up tab, number and name; a tap goes to [listener]. */
class ProviderWrapper(val listener: SubstituteClickListener) : RecyclerView.Adapter<ProviderWrapper.Holder>() {

    /**
     * Nothing here calls a notify method, so whoever changes this list must notify the adapter.
     */
    val players = ArrayList<SubstitutePlayers>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemLineupSubstituteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = players.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val player = players[position]
        // A null number or name shows as empty text, not as the word null.
        holder.binding.substituteNumber.text = player.player_number.orEmpty()
        holder.binding.substituteName.text = player.name.orEmpty()
        holder.binding.root.setOnClickListener(DebouncedClickListener(700L) { listener.onPlayerClick(player) })
    }

    class Holder(val binding: ItemLineupSubstituteBinding) : RecyclerView.ViewHolder(binding.root)
}
