package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.ui.highlights.PriorityTeamsHighlightsFragment

/** At the end of a league's list, loads its next page while one is left and nothing is loading. */
class PriorityHighlightsScrollListener(private val fragment: PriorityTeamsHighlightsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0 || recyclerView.canScrollVertically(1)) return
        val vm = fragment.viewModel
        if (vm.isLoading || vm.teamPage >= vm.teamPageCount) return
        vm.loadTeamHighlights(vm.teamPage + 1, fragment.title)
    }
}
