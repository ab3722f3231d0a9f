package unnamed

/** A mutable holder that a body shares with the lambdas it makes (Kotlin's Ref.ObjectRef). */
class ValueRef(@JvmField var value: Any?)
