package unnamed

import android.view.View
import com.example.footballlovers2.ui.home.live.LiveMatchesFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the live screen's fixtures states ([kind] 0: the World Cup's, 1: today's): the loading
 * view while they load; received fixtures are built into the live sections; a failure shows the
 * empty view.
 */
class LiveMatchesCollector(
    private val fragment: LiveMatchesFragment,
    private val kind: Int
) : FlowCollector<NetworkState> {
    override suspend fun emit(value: NetworkState) {
        when (value) {
            is LoadingState -> {
                fragment.getBinding().loadingView.visibility = View.VISIBLE
                fragment.getBinding().emptyView.visibility = View.GONE
            }
            is SuccessState -> {
                val viewModel = fragment.getViewModel()
                viewModel.fixtures.clear()
                viewModel.fixtures.addAll(value.response.data ?: emptyList())
                viewModel.buildLiveItems()
            }
            is TextValue -> {
                fragment.getBinding().loadingView.visibility = View.GONE
                fragment.getBinding().emptyView.visibility = View.VISIBLE
            }
        }
    }
}
