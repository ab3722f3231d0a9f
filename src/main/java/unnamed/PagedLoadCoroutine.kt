/*
 * Runs one of three suspend jobs, each using argument as a page or count. Mode 0 waits three
 * seconds and queries purchases again with argument + 1. Mode 1 loads a news page into
 * NewsPagingState, and any other mode loads a shorts page into ShortsViewModel. payload is cast to
 * the type the mode needs, so a mismatched pair fails with ClassCastException. Results are
 * published through each holder's state flow.
 */
package unnamed

import android.util.Log
import com.example.footballlovers2.events.ShortsDataEvent
import com.example.footballlovers2.events.ShortsErrorEvent
import com.example.footballlovers2.models.newsResponse.NewsResponse
import com.example.footballlovers2.models.newsResponse.toNewsItemList
import com.example.footballlovers2.models.reels.ReelsResponse
import kotlinx.coroutines.delay

/**
 * Coroutine body shared by three loaders; [mode] selects which one runs on [payload].
 */
class PagedLoadCoroutine {

    private val argument: Int
    private val mode: Int
    private val payload: Any

    suspend operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                val paged = payload as BillingPurchaseHandler
                // After the delay the query runs again with the count raised by one, e.g. 2
                // becomes 3.
                delay(3000L)
                paged.queryActivePurchases(argument + 1)
            }
            1 -> return loadNews(payload as NewsPagingState)
            else -> return loadShorts(payload as ShortsViewModel)
        }
    }

    constructor(arg: Int, mode: Int, payload: Any) {
        this.argument = arg
        this.mode = mode
        this.payload = payload
    }

    private suspend fun loadNews(state: NewsPagingState): Unit {
        val items = state.items
        val stateFlow = state.state
        // A load already in progress makes this call return at once, so two pages are never
        // requested together.
        if (stateFlow.value == NewsLoadingState) return
        stateFlow.value = NewsLoadingState
        when (val result = state.loader.load(argument)) {
            is ApiSuccess -> {
                val data = result.data as NewsResponse?
                if (data != null) {
                    state.currentPage = data.pagination_info.page
                    state.totalPages = data.pagination_info.total_pages
                    val converted = data.toNewsItemList()
                    // Page 1 replaces the list and clears firstItem; later pages append to it.
                    if (argument == 1) {
                        items.clear()
                        state.firstItem = null
                    }
                    items.addAll(converted)
                    // Both branches publish NewsLoaded. firstItem is set only from the first
                    // non-empty result and is kept across later pages.
                    if (items.isEmpty()) {
                        state.firstItem = null
                        stateFlow.value = NewsLoaded(newsList = items)
                    } else {
                        if (state.firstItem == null) {
                            state.firstItem = items.first()
                        }
                        stateFlow.value = NewsLoaded(newsList = items)
                    }
                } else {
                    stateFlow.value = NewsFailed()
                }
            }
            is ApiError -> {
                stateFlow.value = NewsFailed()
                // For pages above 1 the counter goes back one, e.g. currentPage 4 becomes 3, so a
                // retry asks for the same page; arguments 0 and 1 reset it to 1.
                if (argument != 1 && argument != 0) {
                    state.currentPage--
                } else {
                    state.currentPage = 1
                }
            }
        }
    }

    private suspend fun loadShorts(vm: ShortsViewModel): Unit {
        val stateFlow = vm.shortsState
        val buffer = vm.shortsList
        when (val result = vm.repository.fetchPage(argument)) {
            is ApiSuccess -> {
                val response = result.data as ReelsResponse?
                response?.let {
                    // Missing pagination info gives page -1 and one total page.
                    vm.currentPage = response.pagination_info?.page ?: -1
                    Log.i("SHORTS_TAG", "getShorts: Get Shorts Success with current page: ${vm.currentPage}")
                    vm.pageSize = response.pagination_info?.total_pages ?: 1
                    val dataList = response.data ?: emptyList()
                    buffer.addAll(dataList)
                    // The compare-and-set loop retries until no other writer changed the value in
                    // between. distinct drops items repeated across pages in the published list,
                    // while buffer itself keeps them.
                    do {
                        val current = stateFlow.value
                        val copy = buffer.distinct().toList()
                    } while (!stateFlow.compareAndSet(current, ShortsDataEvent(items = copy)))
                } ?: run {
                    Log.i("SHORTS_TAG", "getShorts: Get Shorts Success but data is null")
                    do {
                        val current = stateFlow.value
                    } while (!stateFlow.compareAndSet(current, ShortsErrorEvent(message = "")))
                }
            }
            is ApiError -> {
                Log.i("SHORTS_TAG", "getShorts: Get Shorts Failure")
                // An error is published only when nothing has been loaded yet, so items already
                // shown stay visible after a failed page.
                if (buffer.isEmpty()) {
                    do {
                        val current = stateFlow.value
                        val msg = result.message ?: "Error"
                    } while (!stateFlow.compareAndSet(current, ShortsErrorEvent(message = msg)))
                }
            }
        }
    }
}
