package unnamed

import com.example.footballlovers2.models.newsResponse.NewsItem

/** The state of one news list. */
sealed class NewsState

/** Nothing requested yet. */
data object NewsIdleState : NewsState()

/** A page is loading. */
data object NewsLoadingState : NewsState()

/**
 * The list as loaded so far (possibly empty). Each load is its own instance, so a page that comes
 * before its loading state was collected is still shown.
 */
class NewsLoaded(val newsList: List<NewsItem>) : NewsState()

/** The page failed; each failure is its own instance, so a repeated failure is seen again. */
class NewsFailed : NewsState()
