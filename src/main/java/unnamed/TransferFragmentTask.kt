package unnamed

import com.example.footballlovers2.ui.news.NewsFragment

/**
 * The transfers page's retry click: loads the first page of the news screen's transfers again.
 * [kind] is the number the page gives its retry; it has no other task here.
 */
class TransferFragmentTask(private val fragment: TransferFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = (fragment.parentFragment as NewsFragment).viewModel
        viewModel.load(viewModel.transfers, 1)
    }
}
