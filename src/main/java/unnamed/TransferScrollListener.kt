package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.ui.news.NewsFragment

/** Loads the next page of transfers when the list is scrolled down to its end. */
class TransferScrollListener(private val fragment: TransferFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            val viewModel = (fragment.parentFragment as NewsFragment).viewModel
            viewModel.loadNext(viewModel.transfers)
        }
    }
}
