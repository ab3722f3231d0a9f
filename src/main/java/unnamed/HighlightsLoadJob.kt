package unnamed

import com.example.footballlovers2.models.highlights.HighlightFeedItem
import com.example.footballlovers2.models.highlights.HighlightsFeedMapper
import kotlinx.coroutines.CoroutineScope

/**
 * Loads one page of highlights into the view model: the feed of all leagues (FEED), one league's
 * list (TEAM) or the search results (SEARCH). Page 1 (refresh) replaces the list and shows the
 * full loading state; later pages append. A failed later page keeps what is shown (its page is
 * asked for again on the next scroll); a failed first page is the error state.
 */
class HighlightsLoadJob(
    private val viewModel: HighlightsViewModel,
    private val refresh: Boolean,
    private val page: Int,
    private val league: String?,
    private val query: String?,
    private val target: Int
) : suspend (CoroutineScope) -> Any? {

    constructor(viewModel: HighlightsViewModel, refresh: Boolean, page: Int, continuation: Any?) :
        this(viewModel, refresh, page, null, null, FEED)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val vm = viewModel
        vm.isLoading = true
        val state = when (target) {
            TEAM -> vm.teamState
            SEARCH -> vm.searchState
            else -> vm.highlightsState
        }
        state.value = if (refresh) HighlightPageFirst else HighlightPageNext
        val list = when (target) {
            TEAM -> vm.priorityItems
            SEARCH -> vm.searchItems
            else -> vm.items
        }
        when (val result = vm.repository.safeApiCall { vm.repository.fetchHighlights(league, page, query) }) {
            is ApiResult.Success -> {
                val response = result.data
                val pageNow = response?.pagination_info?.page ?: page
                val pages = response?.pagination_info?.total_pages ?: 1
                when (target) {
                    TEAM -> { vm.teamPage = pageNow; vm.teamPageCount = pages }
                    SEARCH -> { vm.searchPage = pageNow; vm.searchPageCount = pages }
                    else -> { vm.currentPage = pageNow; vm.pageCount = pages; vm.highlightsPage = pageNow }
                }
                if (refresh) list.clear()
                list.addAll(HighlightsFeedMapper.filterByLeague(response?.data.orEmpty()))
                val sorted: List<HighlightFeedItem> = HighlightsFeedMapper.sortByNewest(list)
                list.clear()
                list.addAll(sorted)
                if (target == FEED) vm.regroup()
                state.value = HighlightSuccessState()
            }
            is ApiResult.Error -> {
                if (!refresh && list.isNotEmpty()) {
                    state.value = HighlightSuccessState()
                } else {
                    if (refresh) list.clear()
                    state.value = HighlightErrorState(result.message)
                }
            }
        }
        vm.isLoading = false
        return Unit
    }

    companion object {
        const val FEED = 0
        const val TEAM = 1
        const val SEARCH = 2
    }
}
