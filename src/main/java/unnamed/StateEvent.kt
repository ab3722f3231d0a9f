package unnamed

/** A state change handed to a [StateOwner] through a [BoundAction] (TaggedLambda tag 12). */
interface StateEvent
