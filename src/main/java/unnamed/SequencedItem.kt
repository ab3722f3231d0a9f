package unnamed

/** An item ordered by its sequence number (SortComparator type 21). */
interface SequencedItem {
    val sequence: Int
}
