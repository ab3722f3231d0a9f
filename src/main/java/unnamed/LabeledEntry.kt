package unnamed

/** An entry ordered by its label (SortComparator type 28). */
interface LabeledEntry {
    val label: Comparable<*>?
}
