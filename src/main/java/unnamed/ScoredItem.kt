package unnamed

/** An item ranked by its score (SortComparator type 2 puts the higher score first). */
interface ScoredItem {
    fun score(): Int
}
