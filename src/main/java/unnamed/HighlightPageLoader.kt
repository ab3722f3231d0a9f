/*
 * Loads one page of highlights into a HighlightsViewModel, updating its isLoading flag, page
 * counters, item list and UI state marker. Page 1 counts as a refresh: it shows LoadingMarker and
 * replaces the list, while later pages show IdleMarker and append to it. Call load from a
 * coroutine, because it suspends on repository.safeApiCall.
 */
package unnamed

import com.example.footballlovers2.models.highlights.HighlightListResponse

class HighlightPageLoader(
    private val `viewModel`: HighlightsViewModel,
    private val page: Int
) {
    suspend fun load() {
        `viewModel`.isLoading = true

        val isRefresh = page == 1
        `viewModel`.uiState.value = if (isRefresh) LoadingMarker else IdleMarker

        when (val result = `viewModel`.repository.safeApiCall {
            `viewModel`.repository.fetchHighlights("World Cup", page)
        }) {
            is ApiSuccess -> {
                val response = result.data as HighlightListResponse?
                if (response != null) {
                    // The server's values win. Without pagination info, the page falls back to the
                    // requested one and the page count to 1.
                    `viewModel`.currentPage = response.pagination_info?.page ?: page
                    `viewModel`.pageCount = response.pagination_info?.total_pages ?: 1

                    val items = response.data ?: emptyList()
                    if (isRefresh) {
                        `viewModel`.items.clear()
                    }
                    `viewModel`.items.addAll(items)

                    // The page shows the view model's items when this state reaches it.
                    `viewModel`.uiState.value = EmptyMarker
                } else {
                    // A successful call with a null body clears the list only on refresh.
                    // Load-more keeps its items but still shows ErrorMarker.
                    if (isRefresh) {
                        `viewModel`.items.clear()
                    }
                    `viewModel`.uiState.value = ErrorMarker
                }
            }

            is ApiError -> {
                if (!isRefresh) {
                    // On a failed load-more, currentPage is rolled back, for example from 3 to 2,
                    // and never goes below 1.
                    `viewModel`.currentPage = (`viewModel`.currentPage - 1).coerceAtLeast(1)
                }

                // Items already shown survive a failed load-more. A failed refresh always shows
                // the error state.
                if (`viewModel`.items.isNotEmpty() && !isRefresh) {
                    `viewModel`.uiState.value = EmptyMarker
                } else {
                    `viewModel`.uiState.value = ErrorMarker
                }
            }
        }

        `viewModel`.isLoading = false
    }
}
