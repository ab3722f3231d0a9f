package unnamed

import com.example.footballlovers2.models.newsResponse.NewsItem

/** Told when a news row is tapped or its share button is. */
interface NewsItemListener {
    fun onNewsClick(item: NewsItem)

    fun onNewsShare(item: NewsItem)
}
