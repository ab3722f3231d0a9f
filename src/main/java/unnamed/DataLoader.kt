package unnamed

/** A screen that loads its data when told to (TaggedLambda tag 10). */
interface DataLoader {
    fun load()
}
