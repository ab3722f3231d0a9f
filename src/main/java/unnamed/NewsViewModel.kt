package unnamed

import androidx.lifecycle.ViewModel

/** The news screen's two lists: general news ("news") and transfers ("transfers"). */
class NewsViewModel(repository: HighlightsRepository) : ViewModel() {
    val news = NewsPagingState(NewsLoader(repository, "news"))
    val transfers = NewsPagingState(NewsLoader(repository, "transfers"))

    /** The news feeds that NewsFlowCollector hands to NewsTabsFragment; this version fetches none, so it stays null. */
    val feedsFlow = ViewFinder.stateFlowOf<Any?>(null)

    /** Display modes of the screen's toolbar, header and tabs that the transfers page sets (1). */
    var toolbarMode = 0
    var headerMode = 0
    var tabMode = 0

    fun pagingState(newsType: String): NewsPagingState = if (newsType == "transfers") transfers else news

    /** Loads page [page] of the list; page 1 replaces it. A list already loading is left alone. */
    fun load(state: NewsPagingState, page: Int) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, { PagedLoadCoroutine(page, 1, state).invoke(it) }, 3)
    }

    /** Loads the next page while there is one and nothing is loading. */
    fun loadNext(state: NewsPagingState) {
        if (state.state.value == NewsLoadingState || state.currentPage >= state.totalPages) return
        load(state, state.currentPage + 1)
    }
}
