package unnamed

import android.view.View
import com.example.footballlovers2.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows home's sections once the follow-up view model has built them ([kind] 0): the list gets an
 * adapter over the sections, every section open, and the loading, refresh and empty states end.
 */
class HomePopulateJob(
    private val fragment: HomeFragment,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val activity = fragment.activity ?: return Unit
        val viewModel = fragment.followUpViewModel
        val binding = fragment.binding
        // The adapter keeps its own copies, so a later build does not change the rows under it.
        val adapter = FixtureExpandableAdapter(activity, ArrayList(viewModel.buffer), HashMap(viewModel.statusByKey), false)
        adapter.listener = fragment
        binding.matchesList.setGroupIndicator(null)
        binding.matchesList.setAdapter(adapter)
        for (i in 0 until adapter.groupCount) binding.matchesList.expandGroup(i)
        binding.llLoading.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.progressBarLoading.visibility = View.GONE
        binding.seeMoreProgress.visibility = View.GONE
        binding.llNoInternet.visibility = View.GONE
        binding.tvNoFixtures.visibility = if (adapter.groupCount == 0) View.VISIBLE else View.GONE
        binding.seeMoreButton.visibility = if (fragment.pendingFlag) View.VISIBLE else View.GONE
        binding.swipeRefresh.isRefreshing = false
        binding.refreshButton.isEnabled = true
        binding.refreshButton.clearAnimation()
        fragment.homeViewModel.isLoadingMore = false
        return Unit
    }
}
