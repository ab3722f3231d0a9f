/*
 * Shows one paged news list and follows its state. onCreate reads the page type from the
 * arguments. onViewCreated then picks the adapter, asks for the next page on scroll or page 1 on
 * retry, and collects the list's state into show while the view is started. The paging state
 * belongs to the parent NewsFragment's view model, so it outlives this page's view; a first load
 * is requested only while that state is still idle. Taps and shares come back through
 * NewsItemListener.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.models.newsResponse.NewsItem
import com.example.footballlovers2.ui.news.NewsFragment
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.launch

/**
 * One page of the news screen: general news ("news", big rows) or transfers ("transfers", compact
 * rows with a share button), paged from the parent NewsFragment's view model. A tap opens the
 * article in newsDetailFragment.
 */
class NewsPageFragment : Fragment(), NewsItemListener {

    /**
     * Inflated once for the fragment's lifetime, so onCreateView hands back this same root each
     * time the view is created.
     */
    val binding by lazy { FragmentNewsPageBinding.inflate(layoutInflater) }

    var newsType = "news"

    private val newsAdapter = NewsAdapter()
    private val transfersAdapter = HorizontalNewsAdapter()
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Casts the parent, so this page has to be a child of NewsFragment; under any other parent the
     * cast throws.
     */
    val viewModel get() = (parentFragment as NewsFragment).viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to general news, and the checks below treat any value other
        // than "transfers" as general news.
        newsType = arguments?.getString(ARG_NEWS_TYPE) ?: "news"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val paging = viewModel.pagingState(newsType)
        if (newsType == "transfers") {
            transfersAdapter.listener = this
            binding.recyclerView.adapter = transfersAdapter
        } else {
            newsAdapter.listener = this
            binding.recyclerView.adapter = newsAdapter
        }
        // Removes the listener added for an earlier view before adding a new one. Without this, a
        // recreated view would ask for more pages twice on each scroll, since the recycler view is
        // the same one.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll that reaches the bottom asks for more; loadNext itself
                // does nothing while loading or once the last page is in.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.loadNext(paging)
            }
        }
        scrollListener?.let { binding.recyclerView.addOnScrollListener(it) }
        // Retry loads page 1, which replaces the list.
        binding.retryButton.setOnClickListener { viewModel.load(paging, 1) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again on the next
            // start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paging.state.collect { show(it) }
            }
        }
        // Only an idle list is loaded here, so coming back to the page keeps the items already
        // loaded instead of fetching page 1 again.
        if (paging.state.value is NewsIdleState) viewModel.load(paging, 1)
    }

    fun show(state: NewsState) {
        when (state) {
            is NewsIdleState -> {}
            is NewsLoadingState -> {
                binding.progress.visibility = View.VISIBLE
                binding.messageLayout.visibility = View.GONE
            }
            is NewsLoaded -> {
                binding.progress.visibility = View.GONE
                if (newsType == "transfers") transfersAdapter.setData(state.newsList) else newsAdapter.setData(state.newsList)
                binding.messageText.text = getString(R.string.media_news_empty)
                binding.retryButton.visibility = View.GONE
                // The empty-news message shows only when the loaded list has no items, and retry
                // stays hidden.
                binding.messageLayout.visibility = if (state.newsList.isEmpty()) View.VISIBLE else View.GONE
            }
            is NewsFailed -> {
                binding.progress.visibility = View.GONE
                // On failure, the message and retry show only if no rows are on screen yet. For
                // example, with 20 rows already shown, a failed later page leaves the rows and
                // hides the message.
                val shown = if (newsType == "transfers") transfersAdapter.itemCount else newsAdapter.itemCount
                binding.messageText.text = getString(R.string.media_news_error)
                binding.retryButton.visibility = View.VISIBLE
                binding.messageLayout.visibility = if (shown == 0) View.VISIBLE else View.GONE
            }
        }
    }

    /** Puts [items] in the page's list. */
    fun refresh(items: List<NewsItem>) {
        if (newsType == "transfers") transfersAdapter.setData(items) else newsAdapter.setData(items)
    }

    /** Opens the article, only while the news screen is the current destination. */
    override fun onNewsClick(item: NewsItem) {
        val navController = NavControllerFinder.findNavController(this)
        // Skips a tap that comes after navigation has already left the news screen, where this
        // action does not apply.
        if (navController.currentDestination?.id != R.id.newsFragment2) return
        (activity as? MainActivity)?.logEvent(if (newsType == "transfers") "transfer_news_item_click" else "news_item_click")
        val bundle = Bundle()
        bundle.putString("news_image_url", item.image)
        bundle.putString("news_title", item.title)
        bundle.putString("news_description", item.description)
        bundle.putString("news_type", item.news_type)
        bundle.putString("news_time", item.date_published)
        // If navigation throws, the user simply stays on the list.
        try {
            navController.navigate(R.id.action_newsFragment2_to_newsDetailFragment, bundle, null)
        } catch (e: Exception) {
        }
    }

    /** Shares the article's title and text as plain text. */
    override fun onNewsShare(item: NewsItem) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, item.title)
            .putExtra(Intent.EXTRA_TEXT, item.title + "\n\n" + item.description)
        // The chooser shows the title as its heading.
        startActivity(Intent.createChooser(intent, item.title))
    }

    companion object {
        const val ARG_NEWS_TYPE = "news_type"

        fun newInstance(newsType: String) = NewsPageFragment().apply {
            arguments = Bundle().apply { putString(ARG_NEWS_TYPE, newsType) }
        }
    }
}
