/*
 * Collects the view model's shorts state and maps each event onto the spinner and the message
 * view; collect suspends for as long as the flow runs, so invoke returns only when the flow
 * completes or its coroutine is cancelled.
 */
package unnamed

import android.view.View
import com.example.footballlovers2.events.ShortsDataEvent
import com.example.footballlovers2.events.ShortsErrorEvent
import com.example.footballlovers2.events.ShortsInitialEvent
import com.example.footballlovers2.events.ShortsLoadingEvent
import com.example.footballlovers2.ui.shorts.ShortsFragment
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.CoroutineScope

/**
 * The shorts screen's loading, empty and error states: the spinner while the first page loads,
 * a message when the feed has no videos or could not be loaded.
 */
class ShortsStateCollector(private val fragment: ShortsFragment) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        fragment.viewModel.shortsState.collect { event ->
            val binding = fragment.binding
            // Only a loading event shows the spinner; every other event hides it.
            binding.progress.visibility = if (event is ShortsLoadingEvent) View.VISIBLE else View.GONE
            when (event) {
                is ShortsDataEvent -> {
                    binding.messageView.text = fragment.getString(R.string.media_shorts_empty)
                    // A data event counts as empty when none of its items is non-null, e.g. [null,
                    // null] or [] shows the empty message, while [null, video] hides it.
                    binding.messageView.visibility = if (event.items.none { it != null }) View.VISIBLE else View.GONE
                }
                is ShortsErrorEvent -> {
                    binding.messageView.text = fragment.getString(R.string.media_shorts_error)
                    // An error shows its message whatever was shown before.
                    binding.messageView.visibility = View.VISIBLE
                }
                is ShortsInitialEvent, is ShortsLoadingEvent -> binding.messageView.visibility = View.GONE
            }
        }
        // Reached only once the collected flow has completed.
        return Unit
    }
}
