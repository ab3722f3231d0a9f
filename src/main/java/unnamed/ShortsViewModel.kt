package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import com.example.footballlovers2.events.ShortsDataEvent
import com.example.footballlovers2.events.ShortsEvent
import com.example.footballlovers2.events.ShortsInitialEvent
import com.example.footballlovers2.events.ShortsLoadingEvent
import com.example.footballlovers2.models.reels.Data
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

class ShortsViewModel(
    val repository: HighlightsRepository
) : ViewModel() {
    var currentPage = 1
    var pageSize = 1
    val shortsList = mutableListOf<Data?>()

    val shortsState = ViewFinder.stateFlowOf<ShortsEvent>(ShortsInitialEvent)
    val shorts = shortsState.asStateFlow()

    /**
     * The videos of each page as they arrive, each handed to a collector once: every collection
     * starts with all the videos loaded so far, then gets only the new ones.
     */
    val shortsFlow = flow {
        var delivered = 0
        shortsState.collect { event ->
            if (event is ShortsDataEvent) {
                val videos = event.items.filterNotNull()
                if (videos.size > delivered) {
                    emit(videos.subList(delivered, videos.size))
                    delivered = videos.size
                }
            }
        }
    }

    fun loadShorts(page: Int) {
        // Both counters start at 1, so the first load always runs; later loads stop once
        // currentPage exceeds pageSize.
        if (currentPage > pageSize) return
        // The loading state is set only before any items exist, so loading later pages does not
        // hide shown content.
        if (shortsList.isEmpty()) {
            // Switch to the loading state atomically
            do {
                val current = shortsState.value
            } while (!shortsState.compareAndSet(current, ShortsLoadingEvent))
        }

        Log.i("SHORTS_TAG", "getShorts: Called in view model for page $page")

        CoroutineLauncher.launchTask(ViewModelScopes.of(this), IoDispatcher.dispatcher, { PagedLoadCoroutine(page, 2, this).invoke(it) }, 2)
    }

}
