package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A view-prefetch task (SortComparator type 12 orders them): tasks with a RecyclerView first, then
 * immediate ones, then by higher velocity and smaller distance.
 */
interface PrefetchTask {
    val recyclerView: RecyclerView?
    val immediate: Boolean
    val velocity: Int
    val distance: Int
}
