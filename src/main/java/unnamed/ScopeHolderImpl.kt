package unnamed

/** The receiver that LaunchBlockLambda hands to its block: it holds one value, its data. */
class ScopeHolderImpl(private val value: Any?) {
    fun data(): Any? = value
}
