/*
 * Shows the transfers news list inside a parent NewsFragment. It switches between a full-screen
 * loader, a paging loader, the list and an error layout as news states arrive. The binding and
 * adapter are created lazily on first use, onCreate starts a job in lifecycleScope, and
 * setTransfers fills the list. The parent fragment is cast to NewsFragment in several places, so
 * hosting this fragment anywhere else throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.example.footballlovers2.ui.news.NewsFragment
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.launch

class TransferFragment : BaseFragment(5) {
    /**
     * The binding is built once on first access and kept by the lazy, so every call to
     * onCreateView on this instance returns the same root view.
     */
    val bindingLazy = lazy(TransfersViewFactory(this, 0))
    val adapterLazy = lazy { HorizontalNewsAdapter() }

    val binding: TransferBinding
        get() = bindingLazy.value as TransferBinding

    /**
     * Updates the UI according to UiState of the current screen
     */
    fun updateState(
        state: NewsState,
    ) {
        // Each state sets only the views it names. NewsLoadingState never hides the list or the
        // other loader, and NewsIdleState changes nothing. Earlier visibility therefore carries
        // over until NewsLoaded or NewsFailed hide both loaders.
        when (state) {
            is NewsLoaded -> {
                binding.loadingView.visibility = View.GONE
                binding.pagingLoadingView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.errorLayout.visibility = View.GONE
            }

            is NewsLoadingState -> {
                binding.errorLayout.visibility = View.GONE

                // An empty transfer list in the parent's view model shows the full-screen loader.
                // With items already present, only the paging loader is shown.
                if ((parentFragment as NewsFragment).viewModel.transfers.items.isEmpty()) {
                    binding.loadingView.visibility = View.VISIBLE
                } else {
                    binding.pagingLoadingView.visibility = View.VISIBLE
                }
            }

            is NewsFailed -> {
                binding.loadingView.visibility = View.GONE
                binding.pagingLoadingView.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE
                // Check for network connectivity
                val connectivityManager = requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                // hasValidTransport is true only when an active network exists and its
                // capabilities report Wi-Fi, cellular or Ethernet. Missing capabilities count as
                // false.
                val hasValidTransport = activeNetwork != null && connectivityManager
                    .getNetworkCapabilities(activeNetwork)
                    ?.let {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false

                // When a usable transport is present, errorText is left unchanged, so it keeps
                // whatever text it already had.
                if (!hasValidTransport) {
                    // Show no internet message
                    binding.errorText.setText(R.string.no_internet_connection)
                }
            }

            is NewsIdleState -> {
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setTransfers(transfers: List<Any>) {
        // The adapter, its listener and the scroll listener are installed only on the first call,
        // so the scroll listener is not added twice. Later calls only set the data.
        if (binding.recyclerView.adapter == null) {
            (adapterLazy.value as HorizontalNewsAdapter).listener = MultiTargetHolder(this)

            binding.recyclerView.adapter = adapterLazy.value as HorizontalNewsAdapter
            binding.recyclerView.addOnScrollListener(TransferScrollListener(this))

            (adapterLazy.value as HorizontalNewsAdapter).setData(transfers)
        } else {
            (adapterLazy.value as HorizontalNewsAdapter).setData(transfers)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The job is launched in lifecycleScope, so it is cancelled when this fragment is
        // destroyed. It starts in onCreate, before the view exists.
        lifecycleScope.launch(block = TransferFragmentJob(this, null, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.retryButton.setOnClickListener(
            DebouncedClickListener(700L, TransferFragmentTask(this, 1)),
        )

        // Both values come from the parent view model's transfers paging state and are written to
        // the debug log under the tag transfer_fragment.
        val parent = parentFragment as NewsFragment
        Log.d("transfer_fragment", "onViewCreated: curr page -> ${parent.viewModel.transfers.currentPage}")

        val parent1 = parentFragment as NewsFragment
        Log.d("transfer_fragment", "onViewCreated: total page -> ${parent1.viewModel.transfers.totalPages}")
    }
}
