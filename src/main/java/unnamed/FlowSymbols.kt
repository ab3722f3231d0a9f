package unnamed

/** Marker values of the flow code: UNINITIALIZED stands for "no value yet" (unlike null, a value). */
object FlowSymbols {
    @JvmField
    val UNINITIALIZED: Any = Any()
}
