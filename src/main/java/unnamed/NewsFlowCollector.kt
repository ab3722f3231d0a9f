/*
 * Copies the parent NewsFragment view model's feed flow into a NewsTabsFragment, storing each
 * emission on the host and attaching its tab mediator when feeds arrive. collectWhileCreated wraps
 * invoke in repeatOnLifecycle, so it suspends until the host is destroyed.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.footballlovers2.ui.news.NewsFragment
import kotlinx.coroutines.flow.collectLatest

class NewsFlowCollector(private val host: NewsTabsFragment) {
    suspend operator fun invoke() {
        val fragment = host.parentFragment as NewsFragment
        val viewModel = fragment.viewModel
        // collectLatest cancels work on an older emission when a newer one arrives, and a null
        // emission still overwrites host.feeds.
        viewModel.feedsFlow.collectLatest { feeds ->
            host.feeds = feeds
            if (feeds != null) {
                val tabLayoutMediator = host.tabLayoutMediator
                if (tabLayoutMediator != null) {
                    tabLayoutMediator.attach()
                }
            } else {
                // No feeds were received
                Log.e("feed_error", "failed to receive feeds")
            }

        }
    }

    // Restarts the feed collection each time the host reaches the CREATED state
    suspend fun collectWhileCreated() {
        host.repeatOnLifecycle(Lifecycle.State.CREATED) {
            this@NewsFlowCollector.invoke()
        }
    }
}
