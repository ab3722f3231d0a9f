package unnamed

/** An item ordered by its position (SortComparator type 13). */
interface PositionedItem {
    val position: Int
}
