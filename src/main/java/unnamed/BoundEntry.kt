package unnamed

/** An entry ordered by its bound value, which must be Comparable (SortComparator types 18 and 26). */
interface BoundEntry {
    val _bind: Any?
}
