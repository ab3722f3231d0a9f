package unnamed

import com.example.footballlovers2.models.newsResponse.NewsItem
import com.example.footballlovers2.models.newsResponse.NewsResponse

/** Loads a page of one type of news. */
class NewsLoader(private val repository: HighlightsRepository, private val newsType: String?) {
    suspend fun load(page: Int): ApiResult<NewsResponse> = repository.fetchNews(page, newsType)
}

/**
 * One paged news list: its items so far, its state, its page counters and the first item since
 * the last refresh. PagedLoadCoroutine (mode 1) loads its pages.
 */
class NewsPagingState(val loader: NewsLoader) {
    val items = mutableListOf<NewsItem>()
    val state = ViewFinder.stateFlowOf<NewsState>(NewsIdleState)
    var currentPage = 1
    var totalPages = 1
    var firstItem: NewsItem? = null
}
