package unnamed

import android.util.Log
import com.example.footballlovers2.events.ShortsEvent

class ShortsViewModel(
    private val repository: HighlightsRepository
) : BaseViewModel() {
    private var currentPage = 1
    private var pageSize = 1
    private val shortsList = mutableListOf<VideoDetail>()

    private val _shorts = ViewFinder.stateFlowOf<ShortsEvent>(ShortsInitialEvent)
    val shorts = ReadonlyStateHolder(_shorts)

    fun loadShorts(page: Int) {
        // Both counters start at 1, so the first load always runs; later loads stop once
        // currentPage exceeds pageSize.
        if (currentPage > pageSize) return
        // The loading state is set only before any items exist, so loading later pages does not
        // hide shown content.
        if (shortsList.isEmpty()) {
            // Switch to the loading state atomically
            do {
                val current = _shorts.value
            } while (!_shorts.compareAndSet(current, ShortsLoadingEvent))
        }

        Log.i("SHORTS_TAG", "getShorts: Called in view model for page $page")

        CoroutineLauncher.launchTask(ViewModelScopes.of(this), qv0.c, ShortsPageCoroutine(page, 2, null, this), 2)
    }

}
