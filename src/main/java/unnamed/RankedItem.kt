package unnamed

/** An item ordered by its rank (SortComparator type 22). */
interface RankedItem {
    val rank: Int
}
