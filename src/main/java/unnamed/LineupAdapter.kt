/*
 * Shows a list of substitutions, one row per MatchSubstitution, reading the minute and the two
 * player names.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.models.fixturesResponseNew.MatchSubstitution

/** A team's substitutions on the line-up tab: the minute, the player coming on and the one going off. */
class LineupAdapter : RecyclerView.Adapter<LineupAdapter.Holder>() {

    /**
     * Callers fill this list directly. Nothing here calls notify, so the caller must do so after
     * changing it.
     */
    val items = ArrayList<MatchSubstitution>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSubstitutionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The minute gets an apostrophe. For example, a matchTime of 67 shows as "67'".
        holder.binding.substitutionMinute.text = "${item.matchTime}'"
        holder.binding.playerIn.text = item.playerIn
        holder.binding.playerOut.text = item.playerOut
    }

    class Holder(val binding: ItemSubstitutionBinding) : RecyclerView.ViewHolder(binding.root)
}
