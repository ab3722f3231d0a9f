package unnamed

/** The owner of a handle that [PlayerSupport.createHandle] makes (another version's player type). */
class HandleOwner

/** Another version's player helper: makes a handle for its owner. */
object PlayerSupport {
    /** A handle bound to [owner]. */
    class Handle(val owner: HandleOwner)

    @JvmStatic
    fun createHandle(owner: HandleOwner): Handle = Handle(owner)
}
