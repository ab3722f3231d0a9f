/*
 * Binds one highlight page per league entry. submit replaces the whole list and redraws it. Each
 * bind fills in the name, a plural video count, the Glide-loaded thumbnail and a league icon that
 * HighlightLeagueIconResolver picks from the name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.footballlovers2.models.PriorityTeamHighlights
import com.example.footballlovers2.models.highlights.HighlightLeagueIconResolver
import com.soccer.football.livescores.news.R

/**
 * The pages of the top leagues that have highlights: the newest video's thumbnail, the league's
 * icon, its name and how many videos it has. A tap gives the page's position to onItemClick.
 */
class TeamsPagerAdapter : RecyclerView.Adapter<TeamsPagerAdapter.PageHolder>() {
    val items = ArrayList<PriorityTeamHighlights>()
    var onItemClick: ((Int) -> Unit)? = null

    class PageHolder(val binding: ItemHighlightTeamPageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copies the entries into items, so later changes to the caller's list do not show until the
     * next submit.
     */
    fun submit(list: List<PriorityTeamHighlights>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(ItemHighlightTeamPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val team = items[position]
        val binding = holder.binding
        val context = holder.itemView.context
        binding.tvName.text = team.name
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // and a null video list counts as 0.
        binding.tvCount.text = context.resources.getQuantityString(R.plurals.highlights_video_count, team.videos.orEmpty().size, team.videos.orEmpty().size)
        Glide.with(context).load(team.thumbnail).centerCrop()
            .placeholder(R.drawable.iv_highlight_placeholder).error(R.drawable.iv_highlight_placeholder)
            .into(binding.ivThumbnail)
        val icon = HighlightLeagueIconResolver.resolve(team.name)
        // A bundled drawable wins over a URL, and with neither the thumb_bg image is set, so a
        // recycled holder never keeps a previous league's logo.
        when {
            icon.drawableRes != null -> binding.ivLogo.setImageResource(icon.drawableRes)
            icon.imageUrl != null -> Glide.with(context).load(icon.imageUrl).placeholder(R.drawable.thumb_bg).error(R.drawable.thumb_bg).into(binding.ivLogo)
            else -> binding.ivLogo.setImageResource(R.drawable.thumb_bg)
        }
        // The position is read at tap time, not bind time, and can be RecyclerView.NO_POSITION if
        // the item was removed meanwhile.
        binding.root.setOnClickListener(DebouncedClickListener(700L) { onItemClick?.invoke(holder.bindingAdapterPosition) })
    }
}
