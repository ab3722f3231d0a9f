package unnamed

import com.example.footballlovers2.models.newsResponse.NewsItem

/** A news row's click (mode 0: open the article) or share (mode 1), told to its adapter's listener. */
class RowClickListener(private val adapter: Any, private val itemRef: ItemRef, private val mode: Int) : () -> Unit {
    override fun invoke() {
        val listener = when (adapter) {
            is NewsAdapter -> adapter.listener
            is HorizontalNewsAdapter -> adapter.listener
            else -> null
        } ?: return
        val item = itemRef.value as NewsItem
        if (mode == 0) listener.onNewsClick(item) else listener.onNewsShare(item)
    }
}
