/*
 * An activity-shared HighlightsViewModel holds both the search results and the feed, and this
 * fragment only asks it for pages and redraws from its lists. Text changes cancel any pending
 * search and start a delayed one, and reaching the list's bottom asks for the next page of
 * whichever mode is showing. Both state flows lead to loadAllItems, which is the only place the
 * adapter and empty message are set. It runs once at view creation, again when the text is
 * emptied, and after each finished load.
 */
package com.example.footballlovers2.ui.highlights

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.activities.HighlightsViewActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.models.highlights.HighlightFeedItem
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CoroutineLauncher
import unnamed.FragmentSearchHighlightsBinding
import unnamed.HighlightErrorState
import unnamed.HighlightIdleState
import unnamed.HighlightLoadingState
import unnamed.HighlightPageFirst
import unnamed.HighlightPageNext
import unnamed.HighlightSuccessState
import unnamed.HighlightsAdapter
import unnamed.HighlightsLoadJob
import unnamed.HighlightsViewModel
import unnamed.NavControllerFinder
import unnamed.ViewModelScopes

/**
 * Searches the highlights by title on the server, page by page. Opened with fragment_type
 * "view_all" it first lists the whole feed (paging through it) until something is typed.
 */
class SearchHighlightsFragment : Fragment() {

    val binding by lazy { FragmentSearchHighlightsBinding.inflate(layoutInflater) }

    /**
     * Scoped to the activity, so its lists and page counters outlive this fragment and may already
     * hold results when it opens.
     */
    val viewModel: HighlightsViewModel by activityViewModels()

    val adapter = HighlightsAdapter()

    var viewAll = false

    /**
     * The pending delayed search; each text change cancels it, so only the last text typed within
     * the delay is sent.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or any other value leave search mode.
        viewAll = arguments?.getString("fragment_type") == "view_all"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.trackScreen(if (viewAll) "highlights_view_all" else "highlights_search")
        binding.titleView.text = getString(if (viewAll) R.string.media_all_highlights else R.string.media_search_highlights)
        adapter.onItemClick = { openHighlight(it) }
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener {
            hideKeyboard()
            NavControllerFinder.findNavController(this).navigateUp()
        }
        binding.searchEt.doAfterTextChanged { text ->
            searchJob?.cancel()
            // Trimmed, so text of only spaces counts as empty and redraws at once without a
            // request.
            val query = text?.toString()?.trim().orEmpty()
            if (query.isEmpty()) {
                loadAllItems()
                return@doAfterTextChanged
            }
            // Typing pauses before the request, so one search is sent per word rather than per key.
            searchJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(SEARCH_DELAY_MS)
                viewModel.searchHighlights(1, query)
            }
        }
        binding.searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) hideKeyboard()
            // Returning false lets the editor still handle the action itself.
            false
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pages only on a downward scroll that has hit the bottom while nothing is
                // loading.
                if (dy <= 0 || recyclerView.canScrollVertically(1) || viewModel.isLoading) return
                if (query().isNotEmpty()) {
                    // For example, at search page 2 of 3 this asks for page 3; at 3 of 3 nothing
                    // is requested.
                    if (viewModel.searchPage < viewModel.searchPageCount) {
                        // Reuses the query stored in the view model rather than rereading the
                        // field.
                        viewModel.searchHighlights(viewModel.searchPage + 1, viewModel.searchQuery)
                    }
                } else if (viewAll && viewModel.currentPage < viewModel.pageCount) {
                    // Requests the feed's page after currentPage in a coroutine on the view
                    // model's scope rather than the view's.
                    CoroutineLauncher.launch(
                        ViewModelScopes.of(viewModel), null,
                        HighlightsLoadJob(viewModel, false, viewModel.currentPage + 1, null), 3
                    )
                }
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view leaves STARTED and start again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.searchState.collect { show(it) } }
                launch { viewModel.highlightsState.collect { show(it) } }
            }
        }
        loadAllItems()
    }

    /** Searches the highlights for [query] from its first page. */
    fun searchHighlights(query: String) = viewModel.searchHighlights(1, query)

    private fun query(): String = binding.searchEt.text?.toString()?.trim().orEmpty()

    private fun show(state: HighlightLoadingState) {
        // Both flows share one progress bar, so whichever finishes last decides whether it hides.
        when (state) {
            is HighlightPageFirst, is HighlightPageNext -> binding.progress.visibility = View.VISIBLE
            is HighlightSuccessState, is HighlightErrorState -> {
                binding.progress.visibility = View.GONE
                // A failure also redraws, so the empty view can show the error text.
                loadAllItems()
            }
            is HighlightIdleState -> {}
        }
    }

    /**
     * Shows the results of the typed text, or with nothing typed the whole feed on view all (an
     * empty list on search); an empty list shows why.
     */
    fun loadAllItems() {
        val searching = query().isNotEmpty()
        // With viewAll false and nothing typed, the list is empty and the hint below is shown.
        val list = if (searching) viewModel.searchItems else if (viewAll) viewModel.items else emptyList()
        adapter.submit(list)
        // The error is read from the flow of the current mode, so a feed error is not shown while
        // searching.
        val failed = (if (searching) viewModel.searchState.value else viewModel.highlightsState.value) is HighlightErrorState
        // Checked in order: an error wins over the no-results text, which wins over the mode's
        // default.
        binding.emptyView.text = when {
            failed -> getString(R.string.highlights_error_message)
            searching -> getString(R.string.media_search_no_results, query())
            viewAll -> getString(R.string.highlights_empty_message)
            else -> getString(R.string.media_search_hint)
        }
        binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openHighlight(item: HighlightFeedItem) {
        val link = item.video_link.orEmpty()
        // Items without a video link do nothing when tapped.
        if (link.isBlank()) return
        (activity as? MainActivity)?.logEvent("highlights_rv_item_clicked")
        val intent = Intent(requireContext(), HighlightsViewActivity::class.java)
        intent.putExtra("highlight_url", link)
        intent.putExtra("play_youtube_directly", true)
        startActivity(intent)
    }

    private fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // With nothing focused, a new unattached View supplies the window token.
        imm.hideSoftInputFromWindow((activity?.currentFocus ?: View(activity)).windowToken, 0)
    }

    companion object {
        /**
         * With this delay, typing "goal" with each key under 400 ms apart sends one request, for
         * "goal".
         */
        const val SEARCH_DELAY_MS = 400L
    }
}
