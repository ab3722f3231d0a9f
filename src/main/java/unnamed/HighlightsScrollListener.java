/*
 * Scroll listener that pages in more highlights. When the list is scrolled downward to its bottom
 * edge and the fragment's view model still has pages left and is not already loading, it launches
 * a load job for the next page in the view model's scope.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.example.footballlovers2.ui.highlights.HighlightsFragment;

public final class HighlightsScrollListener extends RecyclerView.OnScrollListener {

    public final HighlightsFragment fragment;

    public HighlightsScrollListener(HighlightsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        recyclerView.getClass();
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls, with positive dy, can trigger paging; upward or zero movement is
        // ignored.
        if (dy <= 0) return;

        // canScrollVertically(1) turns false once the list cannot move further down, meaning the
        // end is visible.
        boolean reachedEnd = !recyclerView.canScrollVertically(1);
        if (!reachedEnd) return;

        HighlightsViewModel vm = this.fragment.getHighlightsViewModel();
        if (vm.currentPage >= vm.pageCount) return;

        // load the next page only while no other load is running
        vm = this.fragment.getHighlightsViewModel();
        boolean loading = vm.isLoading;
        if (loading) return;

        int page = vm.currentPage;
        if (page >= vm.pageCount) return;

        int nextPage = page + 1;
        if (loading) return;

        // Example: currentPage 2 of pageCount 5 launches a job for page 3; at currentPage 5
        // nothing is launched.
        CoroutineLauncher.launch(ViewModelScopes.of(vm), null, new HighlightsLoadJob(vm, false, nextPage, null), 3);
    }
}
