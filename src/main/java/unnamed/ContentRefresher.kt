package unnamed

/** A screen whose content is loaded again when told to (TaggedLambda tag 8). */
interface ContentRefresher {
    fun refresh()
}
