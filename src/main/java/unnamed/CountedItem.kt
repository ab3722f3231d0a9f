package unnamed

/** An item ordered by its count, highest first (SortComparator type 20). */
interface CountedItem {
    val count: Int
}
