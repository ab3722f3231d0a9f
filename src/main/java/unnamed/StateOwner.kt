package unnamed

/** The screen a [StateEvent] is bound to in a [BoundAction] (TaggedLambda tag 12). */
interface StateOwner
