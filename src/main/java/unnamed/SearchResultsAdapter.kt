/*
 * Binds each search result to a row: the name goes to the text view, the logo is loaded with
 * Glide, and a tap calls onClick with the result and the position captured when the row was bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.footballlovers2.models.search.Search

/** The rows of a search page: each result's logo and name; a tap hands the result to onClick. */
class SearchResultsAdapter(
    private val items: List<Search>,
    private val onClick: (Search, Int) -> Unit
) : RecyclerView.Adapter<SearchResultsAdapter.Holder>() {

    class Holder(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // position indexes items directly, so items must still hold this many entries whenever a
        // row is bound.
        val search = items[position]
        holder.binding.resultName.text = search.Name
        Glide.with(holder.itemView.context).load(search.Logo).into(holder.binding.resultLogo)
        holder.itemView.setOnClickListener { onClick(search, position) }
    }
}
