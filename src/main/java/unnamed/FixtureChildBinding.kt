package unnamed

/**
 * A hand-made binding whose views are set one by one after they are found; [kind] tells which
 * layout it binds (0: the line-up player dialog). Readers cast each view to its type.
 */
class FixtureChildBinding(val kind: Int) {
    var root: Any? = null
    var backButton: Any? = null
    var title: Any? = null
    var loading: Any? = null
    var scroll: Any? = null
    var toolbar: Any? = null
    var image: Any? = null
    var meta: Any? = null
    var name: Any? = null
    var rating: Any? = null
    var statsContainer: Any? = null
    var statsEmpty: Any? = null
}
