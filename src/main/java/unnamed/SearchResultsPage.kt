package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.footballlovers2.models.search.Search
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A page of the search pager: the results of one kind, shown again whenever the search screen's
 * view model finishes loading or searching; "no results" when there are none. A tapped result is
 * stamped with the time, kept in the search history (an earlier entry of the same name is
 * dropped) and then opened.
 */
abstract class SearchResultsPage : Fragment() {

    val binding by lazy { SearchResultsBinding.inflate(layoutInflater) }

    /** The search screen's view model, shared with the SearchFragment that hosts this page. */
    val viewModel: SearchViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** This page's results in the view model. */
    abstract fun results(): List<Search>

    /** Opens the screen of a tapped result. */
    abstract fun open(search: Search)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == false) {
                refreshList()
            }
        }
    }

    fun refreshList() {
        // A copy, so a search that runs meanwhile does not change the rows under the list.
        val items = ArrayList(results())
        binding.resultsList.adapter = SearchResultsAdapter(items) { search, _ ->
            search.searchTime = System.currentTimeMillis()
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.appDao.saveText(search.Name)
                    viewModel.appDao.saveSearch(search)
                }
                open(search)
            }
        }
        binding.noResults.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
