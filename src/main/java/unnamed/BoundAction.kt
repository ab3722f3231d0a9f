package unnamed

/** A state event bound to the screen that handles it; [kind] selects the action. */
class BoundAction(val kind: Int, val owner: StateOwner, val event: StateEvent)
