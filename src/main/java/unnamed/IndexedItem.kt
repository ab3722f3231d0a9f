package unnamed

/** An item ordered by its index (SortComparator type 4). */
interface IndexedItem {
    val index: Int
}
