package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.footballlovers2.models.highlights.HighlightFeedItem
import com.example.footballlovers2.models.highlights.HighlightsFeedMapper
import com.soccer.football.livescores.news.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A list of highlight videos: thumbnail, title, league and date; a tap goes to onItemClick. */
class HighlightsAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    val items = ArrayList<HighlightFeedItem>()
    var onItemClick: ((HighlightFeedItem) -> Unit)? = null

    /** Copies the list in, so later changes to the caller's list show only on the next submit. */
    fun submit(list: List<HighlightFeedItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(HighlightsItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.titleView.text = item.title.orEmpty()
        val millis = HighlightsFeedMapper.parsePublishedMillis(item)
        val date = if (millis > 0) SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(millis)) else ""
        binding.descriptionView.text = listOf(item.league.orEmpty(), date).filter { it.isNotBlank() }.joinToString(" - ")
        Glide.with(holder.itemView.context).load(item.thumbnail_link).centerCrop()
            .placeholder(R.drawable.iv_highlight_placeholder).error(R.drawable.iv_highlight_placeholder)
            .into(binding.highlightImage)
        binding.contentLayout.setOnClickListener(DebouncedClickListener(700L) { onItemClick?.invoke(item) })
    }
}
