package unnamed

/** An entry ordered by its key (SortComparator type 27). */
interface KeyedEntry {
    val key: Comparable<*>?
}
